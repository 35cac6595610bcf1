/*
 * Maps an error response to an InvalidSecretException. A builder is created, filled from the
 * payload if there is one, then corrected and built.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.InvalidSecretException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InvalidSecretExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidSecretException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidSecretException {
        val builder = InvalidSecretException.Builder()
        // The call and context arguments play no part; only the payload bytes are read.
        if (payload != null) {
            deserializeInvalidSecretExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
