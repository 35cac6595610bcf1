/*
 * Builds a BadRequestException from an HTTP error response and fills its fields from the body when
 * there is one.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.BadRequestException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class BadRequestExceptionDeserializer : HttpDeserializer.NonStreaming<BadRequestException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BadRequestException {
        val builder = BadRequestException.Builder()
        if (payload != null) {
            deserializeBadRequestExceptionError(builder, payload)
        }
        // This runs whether or not a body was read, so a null payload still produces a built
        // exception.
        builder.correctErrors()
        return builder.build()
    }
}
