/*
 * Holds a nullable transactionStatus copied from its Builder when build() runs; correctErrors()
 * returns the same builder and does nothing else.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class CommitTransactionResponse private constructor(builder: Builder) {
    public val transactionStatus: String? = builder.transactionStatus

    public class Builder {
        public var transactionStatus: String? = null

        public fun build(): CommitTransactionResponse = CommitTransactionResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
