/*
 * Exception whose Builder holds only a nullable message, passed to RdsDataException by build();
 * correctErrors() returns the builder as is.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class AccessDeniedException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder = this
    }
}
