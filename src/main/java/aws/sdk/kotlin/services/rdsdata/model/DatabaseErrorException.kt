/*
 * Exception carrying an optional message from its Builder up to RdsDataException; correctErrors()
 * is a no-op returning the builder.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class DatabaseErrorException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): DatabaseErrorException = DatabaseErrorException(this)

        internal fun correctErrors(): Builder = this
    }
}
