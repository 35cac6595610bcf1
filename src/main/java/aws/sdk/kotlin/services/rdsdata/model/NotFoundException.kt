/*
 * Exception whose Builder holds a nullable message for RdsDataException; correctErrors() returns
 * the builder as is.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class NotFoundException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): NotFoundException = NotFoundException(this)

        internal fun correctErrors(): Builder = this
    }
}
