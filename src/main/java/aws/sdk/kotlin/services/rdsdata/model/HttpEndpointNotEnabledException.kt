/*
 * Exception built from a Builder that holds just a nullable message for RdsDataException;
 * correctErrors() leaves the builder unchanged.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class HttpEndpointNotEnabledException private constructor(builder: Builder) : RdsDataException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): HttpEndpointNotEnabledException = HttpEndpointNotEnabledException(this)

        internal fun correctErrors(): Builder = this
    }
}
