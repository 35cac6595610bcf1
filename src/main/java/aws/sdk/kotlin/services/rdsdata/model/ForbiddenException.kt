/*
 * Exception whose Builder supplies a nullable message to RdsDataException; correctErrors() returns
 * the builder as it is.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class ForbiddenException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ForbiddenException = ForbiddenException(this)

        internal fun correctErrors(): Builder = this
    }
}
