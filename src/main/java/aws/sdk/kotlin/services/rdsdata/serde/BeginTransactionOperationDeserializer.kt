/*
 * Turns the HTTP response of a BeginTransaction call into a BeginTransactionResponse: a
 * non-success status goes to throwBeginTransactionError, otherwise the JSON body fills a builder.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.BeginTransactionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BeginTransactionOperationDeserializer : HttpDeserializer.NonStreaming<BeginTransactionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BeginTransactionResponse {
        val response = call.response
        // throwBeginTransactionError returns Nothing, so on a non-success status control never
        // reaches the builder below.
        if (!response.status.isSuccess()) {
            throwBeginTransactionError(context, call, payload)
        }

        val builder = BeginTransactionResponse.Builder()

        // A null payload leaves transactionId unset and still yields a built response.
        if (payload != null) {
            deserializeBeginTransactionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
