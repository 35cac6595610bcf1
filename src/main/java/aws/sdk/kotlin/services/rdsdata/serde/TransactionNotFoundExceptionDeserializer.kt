/*
 * Maps an error response to a TransactionNotFoundException. When a payload exists,
 * deserializeTransactionNotFoundExceptionError fills a fresh builder, which is then corrected and
 * built.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.TransactionNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class TransactionNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<TransactionNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TransactionNotFoundException {
        val builder = TransactionNotFoundException.Builder()
        // On a null payload the builder is still corrected and built, with nothing parsed.
        if (payload != null) {
            deserializeTransactionNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
