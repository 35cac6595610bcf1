/*
 * Turns the HTTP reply to an ExecuteSql call into an ExecuteSqlResponse: failed statuses go to the
 * shared error thrower, and a successful JSON body is read into a response builder.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ExecuteSqlResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ExecuteSqlOperationDeserializer : HttpDeserializer.NonStreaming<ExecuteSqlResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ExecuteSqlResponse {
        // throwExecuteSqlError is typed Nothing, so the builder steps below run only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwExecuteSqlError(context, call, payload)

        val builder = ExecuteSqlResponse.Builder()
        // A null payload leaves the builder unset before it is finished.
        payload?.let { deserializeExecuteSqlOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
