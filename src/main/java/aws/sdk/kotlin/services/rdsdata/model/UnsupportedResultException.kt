/*
 * Exception whose single nullable message goes from its Builder to RdsDataException;
 * correctErrors() returns the builder unchanged.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class UnsupportedResultException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): UnsupportedResultException = UnsupportedResultException(this)

        internal fun correctErrors(): Builder = this
    }
}
