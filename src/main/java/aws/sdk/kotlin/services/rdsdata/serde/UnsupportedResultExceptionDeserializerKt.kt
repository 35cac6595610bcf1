/*
 * Reads a JSON error payload into an UnsupportedResultException builder, taking only the "message"
 * member and skipping keys it does not describe. It writes into the given builder and returns
 * nothing, leaving the build to the caller.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.UnsupportedResultException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUnsupportedResultExceptionError(builder: UnsupportedResultException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only this one field is registered, so any other key yields an index that matches no named
    // branch.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Null marks the end of the object's keys; on any other index skipValue consumes
                // that value so parsing stays aligned with the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
