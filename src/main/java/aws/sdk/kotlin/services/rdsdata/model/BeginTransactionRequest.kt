/*
 * Request whose Builder keeps resourceArn and secretArn as lateinit, so build() throws
 * UninitializedPropertyAccessException if either was never set, while database and schema default
 * to null; correctErrors() leaves the builder as it is.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class BeginTransactionRequest private constructor(builder: Builder) {
    public val database: String? = builder.database
    public val resourceArn: String = builder.resourceArn
    public val schema: String? = builder.schema
    public val secretArn: String = builder.secretArn

    public class Builder {
        public var database: String? = null
        public lateinit var resourceArn: String
        public var schema: String? = null
        public lateinit var secretArn: String

        public fun build(): BeginTransactionRequest = BeginTransactionRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
