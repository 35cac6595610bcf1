/*
 * Produces an InternalServerErrorException from an error response. The payload, when present, is
 * parsed into a new builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.InternalServerErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InternalServerErrorExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerErrorException {
        val builder = InternalServerErrorException.Builder()
        // Without a payload nothing is parsed, and the exception is still built.
        if (payload != null) {
            deserializeInternalServerErrorExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
