/*
 * Reads one JSON union object into an ArrayValue, choosing the variant from whichever member key
 * the object holds. Each member is a list whose elements are read as typed values or as null.
 * Elements of arrayValues are read by calling this same function again, so arrays can nest to any
 * depth. The descriptors are built on each call, and findNextFieldIndex matches keys to them by
 * index until the object has no more keys.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ArrayValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeArrayValueDocument(deserializer: Deserializer): ArrayValue {
    // Stays null until a member is read. Each known or unknown member overwrites it, so if an
    // object holds several members, the last one read decides the result.
    var value: ArrayValue? = null
    val ARRAYVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("arrayValues"))
    val BOOLEANVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("booleanValues"))
    val DOUBLEVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("doubleValues"))
    val LONGVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("longValues"))
    val STRINGVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("stringValues"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // The key "__type" is declared as ignored for this object.
        trait(IgnoreKey("__type"))
        field(ARRAYVALUES_DESCRIPTOR)
        field(BOOLEANVALUES_DESCRIPTOR)
        field(DOUBLEVALUES_DESCRIPTOR)
        field(LONGVALUES_DESCRIPTOR)
        field(STRINGVALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARRAYVALUES_DESCRIPTOR.index -> deserializer.deserializeList(ARRAYVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<ArrayValue?>()
                    while (hasNextElement()) {
                        // Nested arrays recurse with the same deserializer. An explicit null is
                        // kept as a null element, so for example [[1],null] gives a list of two
                        // entries.
                        val el0 = if (nextHasValue()) deserializeArrayValueDocument(deserializer) else deserializeNull()

                        col0.add(el0)
                    }
                    // The variant is built only after the whole list has been read. An empty list
                    // still gives ArrayValues with no elements.
                    value = ArrayValue.ArrayValues(col0)
                }
                BOOLEANVALUES_DESCRIPTOR.index -> deserializer.deserializeList(BOOLEANVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<Boolean?>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeBoolean() else deserializeNull()

                        col0.add(el0)
                    }
                    value = ArrayValue.BooleanValues(col0)
                }
                DOUBLEVALUES_DESCRIPTOR.index -> deserializer.deserializeList(DOUBLEVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<Double?>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeDouble() else deserializeNull()

                        col0.add(el0)
                    }
                    value = ArrayValue.DoubleValues(col0)
                }
                LONGVALUES_DESCRIPTOR.index -> deserializer.deserializeList(LONGVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<Long?>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeLong() else deserializeNull()

                        col0.add(el0)
                    }
                    value = ArrayValue.LongValues(col0)
                }
                STRINGVALUES_DESCRIPTOR.index -> deserializer.deserializeList(STRINGVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<String?>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeString() else deserializeNull()

                        col0.add(el0)
                    }
                    value = ArrayValue.StringValues(col0)
                }
                // A null index means the object has no more keys, which ends the loop.
                null -> break@loop
                else -> {
                    // The value of an unrecognised key must be skipped so the reader stays
                    // positioned at the next key. SdkUnknown is then replaced if a known member
                    // follows.
                    skipValue()
                    value = ArrayValue.SdkUnknown
                }
            }
        }
    }
    // An empty object such as {} sets no variant and ends here with an exception instead of
    // returning null.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: ArrayValue")
}
