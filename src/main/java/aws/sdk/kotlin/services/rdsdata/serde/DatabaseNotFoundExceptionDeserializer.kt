package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.DatabaseNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Produces a DatabaseNotFoundException from a response by filling a fresh Builder from the JSON
 * payload when present, then calling correctErrors() and build() in that order.
 */
public class DatabaseNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<DatabaseNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DatabaseNotFoundException {
        val builder = DatabaseNotFoundException.Builder()
        // Without a payload nothing is read, so the exception is built with a null message.
        if (payload != null) {
            deserializeDatabaseNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
