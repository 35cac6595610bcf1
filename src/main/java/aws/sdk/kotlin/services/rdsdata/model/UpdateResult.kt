/*
 * Holds a nullable list of Field read from its Builder at build(); it stays null unless set, and
 * correctErrors() does nothing.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class UpdateResult private constructor(builder: Builder) {
    public val generatedFields: List<Field>? = builder.generatedFields

    public class Builder {
        public var generatedFields: List<Field>? = null

        public fun build(): UpdateResult = UpdateResult(this)

        internal fun correctErrors(): Builder = this
    }
}
