/*
 * Exception type with a Builder whose optional message is handed to RdsDataException;
 * correctErrors() does nothing.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class SecretsErrorException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): SecretsErrorException = SecretsErrorException(this)

        internal fun correctErrors(): Builder = this
    }
}
