/*
 * Builds the BeginTransaction HTTP request: a POST to the fixed path /BeginTransaction whose body
 * is the JSON from serializeBeginTransactionOperationBody.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.BeginTransactionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BeginTransactionOperationSerializer : HttpSerializer.NonStreaming<BeginTransactionRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: BeginTransactionRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Set as already encoded, so the path is used exactly as written.
            path.encoded = "/BeginTransaction"
        }
        val payload = serializeBeginTransactionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing keeps any value already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
