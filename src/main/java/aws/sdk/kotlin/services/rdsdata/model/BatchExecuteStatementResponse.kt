/*
 * Result holder whose nullable list of UpdateResult is taken from the Builder at build() and stays
 * null if never set; correctErrors() returns the builder unchanged.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class BatchExecuteStatementResponse private constructor(builder: Builder) {
    public val updateResults: List<UpdateResult>? = builder.updateResults

    public class Builder {
        public var updateResults: List<UpdateResult>? = null

        public fun build(): BatchExecuteStatementResponse = BatchExecuteStatementResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
