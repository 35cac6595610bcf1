package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.DatabaseResumingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Creates a DatabaseResumingException from a response: a new Builder is filled from the JSON
 * payload when one exists, and correctErrors() runs before build().
 */
public class DatabaseResumingExceptionDeserializer : HttpDeserializer.NonStreaming<DatabaseResumingException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DatabaseResumingException {
        val builder = DatabaseResumingException.Builder()
        // For a null payload the builder is left as new, so the message is null.
        if (payload != null) {
            deserializeDatabaseResumingExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
