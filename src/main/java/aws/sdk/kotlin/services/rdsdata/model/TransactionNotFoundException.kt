/*
 * Exception type built from a Builder with one nullable message for RdsDataException;
 * correctErrors() leaves the builder untouched.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class TransactionNotFoundException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): TransactionNotFoundException = TransactionNotFoundException(this)

        internal fun correctErrors(): Builder = this
    }
}
