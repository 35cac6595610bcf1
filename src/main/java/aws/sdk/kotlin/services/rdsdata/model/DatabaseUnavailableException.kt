/*
 * Exception built through a Builder with one nullable message, passed on to RdsDataException;
 * correctErrors() returns the builder unchanged.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class DatabaseUnavailableException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): DatabaseUnavailableException = DatabaseUnavailableException(this)

        internal fun correctErrors(): Builder = this
    }
}
