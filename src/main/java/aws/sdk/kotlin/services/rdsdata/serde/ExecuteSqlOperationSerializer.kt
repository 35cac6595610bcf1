/*
 * Builds the HTTP request for ExecuteSql, a POST to the fixed encoded path /ExecuteSql. Its body
 * is the JSON bytes that serializeExecuteSqlOperationBody produces from the request model.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ExecuteSqlRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ExecuteSqlOperationSerializer : HttpSerializer.NonStreaming<ExecuteSqlRequest> {
    override fun serialize(context: ExecutionContext, input: ExecuteSqlRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/ExecuteSql"
        }

        val payload = serializeExecuteSqlOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is set only for a non-Empty body. setMissing keeps any Content-Type already
        // present in the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
