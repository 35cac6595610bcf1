/*
 * Writes an ArrayValue union to a Serializer as a struct with exactly one list field, chosen by
 * the variant the value is. Five list-field descriptors are built on every call and grouped into
 * one object descriptor. The matching branch then writes each element with the primitive writer
 * for its type, or as null. Nested arrays call back into this same function, so arrays of arrays
 * are written the same way at any depth.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ArrayValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeArrayValueDocument(serializer: Serializer, input: ArrayValue) {
    // The descriptors are locals, so they are rebuilt on every call, including once for each
    // nested element. Their JSON names are the keys that appear in the output.
    val ARRAYVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("arrayValues"))
    val BOOLEANVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("booleanValues"))
    val DOUBLEVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("doubleValues"))
    val LONGVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("longValues"))
    val STRINGVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("stringValues"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARRAYVALUES_DESCRIPTOR)
        field(BOOLEANVALUES_DESCRIPTOR)
        field(DOUBLEVALUES_DESCRIPTOR)
        field(LONGVALUES_DESCRIPTOR)
        field(STRINGVALUES_DESCRIPTOR)
    }
    // Only one branch runs, so the struct gets a single key. For example, LongValues(listOf(1,
    // null)) written with a JSON serializer gives {"longValues":[1,null]}. The SdkUnknown variant
    // throws SerializationException instead of writing anything.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is ArrayValue.BooleanValues -> {
                listField(BOOLEANVALUES_DESCRIPTOR) {
                    for (el0 in input.value) {
                        // A null element is written as an explicit null, so the list keeps its
                        // length and element positions.
                        if (el0 != null) {
                            serializeBoolean(el0)
                        } else {
                            serializeNull()
                        }
                    }
                }
            }
            is ArrayValue.LongValues -> {
                listField(LONGVALUES_DESCRIPTOR) {
                    for (el0 in input.value) {
                        if (el0 != null) {
                            serializeLong(el0)
                        } else {
                            serializeNull()
                        }
                    }
                }
            }
            is ArrayValue.DoubleValues -> {
                listField(DOUBLEVALUES_DESCRIPTOR) {
                    for (el0 in input.value) {
                        if (el0 != null) {
                            serializeDouble(el0)
                        } else {
                            serializeNull()
                        }
                    }
                }
            }
            is ArrayValue.StringValues -> {
                listField(STRINGVALUES_DESCRIPTOR) {
                    for (el0 in input.value) {
                        if (el0 != null) {
                            serializeString(el0)
                        } else {
                            serializeNull()
                        }
                    }
                }
            }
            is ArrayValue.ArrayValues -> {
                listField(ARRAYVALUES_DESCRIPTOR) {
                    for (el0 in input.value) {
                        if (el0 != null) {
                            // Each inner ArrayValue is wrapped so that the serializer calls
                            // serializeArrayValueDocument on it, which writes a nested one-key
                            // struct for each element.
                            serializeSdkSerializable(el0.asSdkSerializable(::serializeArrayValueDocument))
                        } else {
                            serializeNull()
                        }
                    }
                }
            }
            is ArrayValue.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
