package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.DatabaseErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds a DatabaseErrorException from a response: a new Builder is filled from the JSON payload
 * if there is one, then correctErrors() runs before build().
 */
public class DatabaseErrorExceptionDeserializer : HttpDeserializer.NonStreaming<DatabaseErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DatabaseErrorException {
        val builder = DatabaseErrorException.Builder()
        // A null payload leaves the message null, and a DatabaseErrorException is still returned.
        if (payload != null) {
            deserializeDatabaseErrorExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
