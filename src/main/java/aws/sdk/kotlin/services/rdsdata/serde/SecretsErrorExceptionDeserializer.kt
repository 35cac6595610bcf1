/*
 * Turns an error response into a SecretsErrorException. A new builder is filled from the payload
 * if one is present, then corrected and built.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.SecretsErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class SecretsErrorExceptionDeserializer : HttpDeserializer.NonStreaming<SecretsErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SecretsErrorException {
        val builder = SecretsErrorException.Builder()
        // When the payload is null the body is not read at all.
        if (payload != null) {
            deserializeSecretsErrorExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
