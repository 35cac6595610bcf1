/*
 * Exception whose Builder passes a nullable message to RdsDataException on build();
 * correctErrors() returns the builder as it is.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class StatementTimeoutException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): StatementTimeoutException = StatementTimeoutException(this)

        internal fun correctErrors(): Builder = this
    }
}
