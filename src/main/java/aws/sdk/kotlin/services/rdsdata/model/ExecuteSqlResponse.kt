/*
 * Holds a nullable list of SqlStatementResult taken from the Builder at build(); it stays null
 * unless set, and correctErrors() returns the builder unchanged.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class ExecuteSqlResponse private constructor(builder: Builder) {
    public val sqlStatementResults: List<SqlStatementResult>? = builder.sqlStatementResults

    public class Builder {
        public var sqlStatementResults: List<SqlStatementResult>? = null

        public fun build(): ExecuteSqlResponse = ExecuteSqlResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
