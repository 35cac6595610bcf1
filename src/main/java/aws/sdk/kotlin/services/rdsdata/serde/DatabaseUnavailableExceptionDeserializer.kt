package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.DatabaseUnavailableException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Makes a DatabaseUnavailableException from a response by filling a fresh Builder from the JSON
 * payload when present, then running correctErrors() and build() in that order.
 */
public class DatabaseUnavailableExceptionDeserializer : HttpDeserializer.NonStreaming<DatabaseUnavailableException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DatabaseUnavailableException {
        val builder = DatabaseUnavailableException.Builder()
        // If payload is null, nothing is parsed and the exception carries a null message.
        if (payload != null) {
            deserializeDatabaseUnavailableExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
