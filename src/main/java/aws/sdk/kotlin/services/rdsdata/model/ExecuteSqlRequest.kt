/*
 * Request whose three required strings and two optional ones move from the Builder into read-only
 * fields on build(); correctErrors() adds nothing.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class ExecuteSqlRequest private constructor(builder: Builder) {
    public val awsSecretStoreArn: String = builder.awsSecretStoreArn
    public val database: String? = builder.database
    public val dbClusterOrInstanceArn: String = builder.dbClusterOrInstanceArn
    public val schema: String? = builder.schema
    public val sqlStatements: String = builder.sqlStatements

    public class Builder {
        /**
         * awsSecretStoreArn, dbClusterOrInstanceArn and sqlStatements are lateinit, so build()
         * throws if any of the three was never set.
         */
        public lateinit var awsSecretStoreArn: String
        public var database: String? = null
        public lateinit var dbClusterOrInstanceArn: String
        public var schema: String? = null
        public lateinit var sqlStatements: String

        public fun build(): ExecuteSqlRequest = ExecuteSqlRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
