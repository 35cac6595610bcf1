/*
 * Error type built from a Builder whose nullable message reaches RdsDataException; correctErrors()
 * returns the builder unchanged.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class ServiceUnavailableError private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ServiceUnavailableError = ServiceUnavailableError(this)

        internal fun correctErrors(): Builder = this
    }
}
