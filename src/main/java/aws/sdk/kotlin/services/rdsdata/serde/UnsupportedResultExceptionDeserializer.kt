/*
 * Turns an HTTP error response into an UnsupportedResultException: a non-null body is parsed for
 * its message, then correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.UnsupportedResultException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UnsupportedResultExceptionDeserializer : HttpDeserializer.NonStreaming<UnsupportedResultException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UnsupportedResultException {
        val builder = UnsupportedResultException.Builder()

        // With a null payload no field is read, so the exception is built with its message unset.
        if (payload != null) {
            deserializeUnsupportedResultExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
