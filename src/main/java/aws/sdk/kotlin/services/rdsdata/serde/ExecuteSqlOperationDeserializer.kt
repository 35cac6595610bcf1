package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ExecuteSqlResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ExecuteSqlOperationDeserializer : HttpDeserialize<ExecuteSqlResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ExecuteSqlResponse {
        // A non-success status always throws here, so the parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwExecuteSqlError(context, call)

        val builder = ExecuteSqlResponse.Builder()
        // A null body leaves every response field unset instead of failing.
        call.response.body.readAll()?.let { deserializeExecuteSqlOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
