/*
 * Exception carrying one nullable message from its Builder into RdsDataException; correctErrors()
 * returns the same builder with no change.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class InvalidResourceStateException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): InvalidResourceStateException = InvalidResourceStateException(this)

        internal fun correctErrors(): Builder = this
    }
}
