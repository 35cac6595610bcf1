/*
 * Holds numberOfRecordsUpdated from its Builder, which starts at 0L, so an unset count reads as
 * zero; correctErrors() does nothing.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class SqlStatementResult private constructor(builder: Builder) {
    public val numberOfRecordsUpdated: Long = builder.numberOfRecordsUpdated

    public class Builder {
        public var numberOfRecordsUpdated: Long = 0L

        public fun build(): SqlStatementResult = SqlStatementResult(this)

        internal fun correctErrors(): Builder = this
    }
}
