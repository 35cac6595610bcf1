/*
 * Turns an HTTP error response into an HttpEndpointNotEnabledException. It fills a fresh builder
 * from the payload, then corrects and builds it; the context and call arguments are not read.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.HttpEndpointNotEnabledException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class HttpEndpointNotEnabledExceptionDeserializer : HttpDeserializer.NonStreaming<HttpEndpointNotEnabledException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): HttpEndpointNotEnabledException {
        val builder = HttpEndpointNotEnabledException.Builder()
        // A null payload skips parsing, which leaves the message unset.
        if (payload != null) {
            deserializeHttpEndpointNotEnabledExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
