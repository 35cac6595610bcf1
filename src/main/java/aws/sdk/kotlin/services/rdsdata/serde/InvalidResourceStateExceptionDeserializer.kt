/*
 * Builds an InvalidResourceStateException for an error response. The payload is passed to
 * deserializeInvalidResourceStateExceptionError to fill the builder before correctErrors and build
 * run.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.InvalidResourceStateException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InvalidResourceStateExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidResourceStateException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidResourceStateException {
        val builder = InvalidResourceStateException.Builder()
        // The payload is nullable; on null the parse step is skipped and no message is set.
        if (payload != null) {
            deserializeInvalidResourceStateExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
