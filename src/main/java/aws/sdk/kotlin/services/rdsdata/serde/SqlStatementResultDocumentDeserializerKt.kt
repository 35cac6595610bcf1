/*
 * Reads one SqlStatementResult from a Deserializer that the caller supplies, rather than from raw
 * bytes, so it can be used for each element of a list. Only "numberOfRecordsUpdated" is read, as a
 * long, and other members are skipped. The builder is corrected and built before returning.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.SqlStatementResult
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSqlStatementResultDocument(deserializer: Deserializer): SqlStatementResult {
    val builder = SqlStatementResult.Builder()
    val NUMBEROFRECORDSUPDATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numberOfRecordsUpdated"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NUMBEROFRECORDSUPDATED_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For {"numberOfRecordsUpdated":2} the result holds 2L.
                NUMBEROFRECORDSUPDATED_DESCRIPTOR.index -> builder.numberOfRecordsUpdated = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
