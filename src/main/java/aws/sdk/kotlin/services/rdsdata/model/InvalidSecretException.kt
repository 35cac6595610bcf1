/*
 * Exception built from a Builder with a nullable message that goes to RdsDataException;
 * correctErrors() changes nothing.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class InvalidSecretException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): InvalidSecretException = InvalidSecretException(this)

        internal fun correctErrors(): Builder = this
    }
}
