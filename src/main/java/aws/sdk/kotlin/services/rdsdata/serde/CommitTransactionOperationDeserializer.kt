/*
 * Turns a finished CommitTransaction HTTP call into a CommitTransactionResponse: error statuses
 * are handed to throwCommitTransactionError, and otherwise any body is parsed into a fresh
 * builder.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.CommitTransactionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CommitTransactionOperationDeserializer : HttpDeserializer.NonStreaming<CommitTransactionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CommitTransactionResponse {
        val response = call.response
        val builder = CommitTransactionResponse.Builder()
        // throwCommitTransactionError returns Nothing, so on a non-success status the body is
        // never parsed as a response.
        if (!response.status.isSuccess()) throwCommitTransactionError(context, call, payload)

        if (payload != null) deserializeCommitTransactionOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
