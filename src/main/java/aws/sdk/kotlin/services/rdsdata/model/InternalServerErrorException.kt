/*
 * Exception type whose Builder passes an optional message to RdsDataException on build();
 * correctErrors() is a no-op.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class InternalServerErrorException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): InternalServerErrorException = InternalServerErrorException(this)

        internal fun correctErrors(): Builder = this
    }
}
