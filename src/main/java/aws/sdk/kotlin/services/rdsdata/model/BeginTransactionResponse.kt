/*
 * Holds a nullable transactionId read from the Builder at build(); a builder that never set it
 * gives a response with null.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class BeginTransactionResponse private constructor(builder: Builder) {
    public val transactionId: String? = builder.transactionId

    public class Builder {
        public var transactionId: String? = null

        public fun build(): BeginTransactionResponse = BeginTransactionResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
