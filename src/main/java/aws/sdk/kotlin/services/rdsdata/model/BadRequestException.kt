/*
 * Exception built from a Builder with one nullable message that goes to RdsDataException;
 * correctErrors() changes nothing.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class BadRequestException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): BadRequestException = BadRequestException(this)

        internal fun correctErrors(): Builder = this
    }
}
