/*
 * Produces a ServiceUnavailableError for an error response. The payload, when one exists, is
 * parsed into a new builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ServiceUnavailableError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ServiceUnavailableErrorDeserializer : HttpDeserializer.NonStreaming<ServiceUnavailableError> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceUnavailableError {
        val builder = ServiceUnavailableError.Builder()
        // A null payload gives an error whose message is left unset.
        if (payload != null) {
            deserializeServiceUnavailableErrorError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
