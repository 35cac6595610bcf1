/*
 * Reads one column-metadata JSON object from a Deserializer into a ColumnMetadata. Fourteen field
 * descriptors pair each wire name with its serial kind and are registered into one object
 * descriptor. The struct loop then asks for the next known field index, routes it to the matching
 * builder property, and stops when no fields remain. The builder is corrected and built only after
 * the whole object has been consumed.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ColumnMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeColumnMetadataDocument(deserializer: Deserializer): ColumnMetadata {
    val builder = ColumnMetadata.Builder()
    // Descriptors are recreated on every call. The JSON names here are the wire keys, and some
    // differ from the builder properties they fill; for example, isAutoIncrement fills
    // autoIncrement.
    val ARRAYBASECOLUMNTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("arrayBaseColumnType"))
    val ISAUTOINCREMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isAutoIncrement"))
    val ISCASESENSITIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isCaseSensitive"))
    val ISCURRENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isCurrency"))
    val ISSIGNED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isSigned"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("label"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val NULLABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("nullable"))
    val PRECISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("precision"))
    val SCALE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("scale"))
    val SCHEMANAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("schemaName"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableName"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("type"))
    val TYPENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("typeName"))
    // Registration order fixes each descriptor's index, which the when below matches on, so a
    // descriptor left out of this block could never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARRAYBASECOLUMNTYPE_DESCRIPTOR)
        field(ISAUTOINCREMENT_DESCRIPTOR)
        field(ISCASESENSITIVE_DESCRIPTOR)
        field(ISCURRENCY_DESCRIPTOR)
        field(ISSIGNED_DESCRIPTOR)
        field(LABEL_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NULLABLE_DESCRIPTOR)
        field(PRECISION_DESCRIPTOR)
        field(SCALE_DESCRIPTOR)
        field(SCHEMANAME_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(TYPENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // For {"name":"id","type":4,"extra":true}, name becomes "id", type becomes 4, and
            // extra has no descriptor, so it falls to skipValue.
            when (findNextFieldIndex()) {
                ARRAYBASECOLUMNTYPE_DESCRIPTOR.index -> builder.arrayBaseColumnType = deserializeInt()
                ISAUTOINCREMENT_DESCRIPTOR.index -> builder.autoIncrement = deserializeBoolean()
                ISCASESENSITIVE_DESCRIPTOR.index -> builder.caseSensitive = deserializeBoolean()
                ISCURRENCY_DESCRIPTOR.index -> builder.currency = deserializeBoolean()
                ISSIGNED_DESCRIPTOR.index -> builder.signed = deserializeBoolean()
                LABEL_DESCRIPTOR.index -> builder.label = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                NULLABLE_DESCRIPTOR.index -> builder.nullable = deserializeInt()
                PRECISION_DESCRIPTOR.index -> builder.precision = deserializeInt()
                SCALE_DESCRIPTOR.index -> builder.scale = deserializeInt()
                SCHEMANAME_DESCRIPTOR.index -> builder.schemaName = deserializeString()
                TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeInt()
                TYPENAME_DESCRIPTOR.index -> builder.typeName = deserializeString()
                // A null index marks the end of the object and ends the loop. Unknown keys take
                // the else branch, so their values are consumed and reading stays aligned on the
                // next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the input are still unset on the builder when correctErrors runs here,
    // just before build.
    builder.correctErrors()
    return builder.build()
}
