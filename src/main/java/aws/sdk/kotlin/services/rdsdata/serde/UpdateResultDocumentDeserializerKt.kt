/*
 * Builds an UpdateResult from a structured deserializer by reading its "generatedFields" array
 * element by element through deserializeFieldDocument and skipping other keys. The same
 * deserializer is handed down, so each element is read from the current position in the stream.
 * After the struct is read, correctErrors runs on the builder before build produces the result.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.Field
import aws.sdk.kotlin.services.rdsdata.model.UpdateResult
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUpdateResultDocument(deserializer: Deserializer): UpdateResult {
    val builder = UpdateResult.Builder()
    val GENERATEDFIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("generatedFields"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GENERATEDFIELDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The finished list replaces builder.generatedFields in one assignment; if the key
                // is absent the property is never set here.
                GENERATEDFIELDS_DESCRIPTOR.index -> builder.generatedFields = deserializer.deserializeList(GENERATEDFIELDS_DESCRIPTOR) {
                    val col0 = mutableListOf<Field>()
                    while (hasNextElement()) {
                        // A null element is rejected rather than dropped, so for [{...}, null]
                        // parsing stops at the second entry and no result is returned.
                        if (nextHasValue() == false) throw DeserializationException("Invalid server response, missing required field from 'generatedFields'.")
                        val el0 = deserializeFieldDocument(deserializer)
                        col0.add(el0)
                    }
                    // An empty array yields an empty list, not null.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
