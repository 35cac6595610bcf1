/*
 * Builds a StatementTimeoutException for an error response. The payload, if any, is parsed into a
 * fresh builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.StatementTimeoutException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class StatementTimeoutExceptionDeserializer : HttpDeserializer.NonStreaming<StatementTimeoutException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StatementTimeoutException {
        val builder = StatementTimeoutException.Builder()
        // A null payload skips parsing, so no message is set.
        if (payload != null) {
            deserializeStatementTimeoutExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
