/*
 * Exception whose only data is a nullable message set on its Builder and given to
 * RdsDataException; correctErrors() does nothing.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class DatabaseResumingException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): DatabaseResumingException = DatabaseResumingException(this)

        internal fun correctErrors(): Builder = this
    }
}
