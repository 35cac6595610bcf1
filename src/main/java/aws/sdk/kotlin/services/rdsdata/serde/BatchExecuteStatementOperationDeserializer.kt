/*
 * Turns a BatchExecuteStatement HTTP response into a BatchExecuteStatementResponse. Error statuses
 * go to a separate error handler, and the body is parsed only when the status is a success.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.BatchExecuteStatementResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class BatchExecuteStatementOperationDeserializer : HttpDeserializer.NonStreaming<BatchExecuteStatementResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchExecuteStatementResponse {
        val builder = BatchExecuteStatementResponse.Builder()
        val response = call.response
        // The status is checked before any body parsing, so an error payload reaches
        // throwBatchExecuteStatementError first. A successful response with a null payload leaves
        // the builder's fields unset before build.
        if (!response.status.isSuccess()) {
            throwBatchExecuteStatementError(context, call, payload)
        }
        if (payload != null) {
            deserializeBatchExecuteStatementOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
