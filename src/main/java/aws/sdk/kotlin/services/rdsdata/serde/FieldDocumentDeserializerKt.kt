/*
 * Reads one Field union from a JSON object using the Deserializer it is given: each recognised key
 * maps to one Field subclass, nested arrays go to deserializeArrayValueDocument, and the last
 * value read becomes the result.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.Field
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import java.util.Base64

internal fun deserializeFieldDocument(deserializer: Deserializer): Field {
    // Stays null until some key is read, and at the end it decides between returning a result and
    // throwing.
    var value: Field? = null
    val ARRAYVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("arrayValue"))
    val BLOBVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("blobValue"))
    val BOOLEANVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("booleanValue"))
    val DOUBLEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("doubleValue"))
    val ISNULL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isNull"))
    val LONGVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("longValue"))
    val STRINGVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stringValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // A "__type" key is passed over rather than being taken as an unknown member.
        trait(IgnoreKey("__type"))
        field(ARRAYVALUE_DESCRIPTOR)
        field(BLOBVALUE_DESCRIPTOR)
        field(BOOLEANVALUE_DESCRIPTOR)
        field(DOUBLEVALUE_DESCRIPTOR)
        field(ISNULL_DESCRIPTOR)
        field(LONGVALUE_DESCRIPTOR)
        field(STRINGVALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each branch overwrites value, so {"longValue":1,"stringValue":"x"} returns
                // StringValue("x").
                ARRAYVALUE_DESCRIPTOR.index -> value = Field.ArrayValue(deserializeArrayValueDocument(deserializer))
                // Blobs travel as base64 text.
                BLOBVALUE_DESCRIPTOR.index -> value = Field.BlobValue(Base64.getDecoder().decode(deserializeString()))
                BOOLEANVALUE_DESCRIPTOR.index -> value = Field.BooleanValue(deserializeBoolean())
                DOUBLEVALUE_DESCRIPTOR.index -> value = Field.DoubleValue(deserializeDouble())
                ISNULL_DESCRIPTOR.index -> value = Field.IsNull(deserializeBoolean())
                LONGVALUE_DESCRIPTOR.index -> value = Field.LongValue(deserializeLong())
                STRINGVALUE_DESCRIPTOR.index -> value = Field.StringValue(deserializeString())
                null -> break@loop
                else -> {
                    skipValue()
                    // An unrecognised key has its value skipped and yields SdkUnknown, which
                    // replaces any member read before it, while a known key after it replaces
                    // SdkUnknown in turn.
                    value = Field.SdkUnknown
                }
            }
        }
    }
    // An empty object {} sets nothing and ends here in a DeserializationException, whereas
    // {"isNull":true} returns Field.IsNull(true).
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: Field")
}
