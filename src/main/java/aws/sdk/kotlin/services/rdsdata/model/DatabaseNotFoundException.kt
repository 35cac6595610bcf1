/*
 * Exception type built from a Builder whose nullable message is handed to RdsDataException;
 * correctErrors() returns the builder untouched.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class DatabaseNotFoundException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): DatabaseNotFoundException = DatabaseNotFoundException(this)

        internal fun correctErrors(): Builder = this
    }
}
