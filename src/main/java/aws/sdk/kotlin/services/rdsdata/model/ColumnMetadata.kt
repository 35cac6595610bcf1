/*
 * Read-only set of column properties, each read once from a mutable Builder when build() runs, so
 * later changes to the builder do not reach a built object. String properties are nullable and
 * stay null when unset; correctErrors() returns the builder without changes.
 */
package aws.sdk.kotlin.services.rdsdata.model

public class ColumnMetadata private constructor(builder: Builder) {
    public val arrayBaseColumnType: Int = builder.arrayBaseColumnType
    public val autoIncrement: Boolean = builder.autoIncrement
    public val caseSensitive: Boolean = builder.caseSensitive
    public val currency: Boolean = builder.currency
    public val label: String? = builder.label
    public val name: String? = builder.name
    public val nullable: Int = builder.nullable
    public val precision: Int = builder.precision
    public val scale: Int = builder.scale
    public val schemaName: String? = builder.schemaName
    public val signed: Boolean = builder.signed
    public val tableName: String? = builder.tableName
    public val type: Int = builder.type
    public val typeName: String? = builder.typeName

    public class Builder {
        /**
         * Int properties start at 0 and Boolean ones at false, so a built object cannot tell an
         * unset value from a real 0 or false.
         */
        public var arrayBaseColumnType: Int = 0
        public var autoIncrement: Boolean = false
        public var caseSensitive: Boolean = false
        public var currency: Boolean = false
        public var label: String? = null
        public var name: String? = null
        public var nullable: Int = 0
        public var precision: Int = 0
        public var scale: Int = 0
        public var schemaName: String? = null
        public var signed: Boolean = false
        public var tableName: String? = null
        public var type: Int = 0
        public var typeName: String? = null

        public fun build(): ColumnMetadata = ColumnMetadata(this)

        internal fun correctErrors(): Builder = this
    }
}
