/*
 * Decodes a BatchExecuteStatement JSON body into the response builder by reading the updateResults
 * array and handing each non-null element to deserializeUpdateResultDocument, while error
 * responses go through the BeginTransaction error mapping.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.BatchExecuteStatementResponse
import aws.sdk.kotlin.services.rdsdata.model.UpdateResult
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** BatchExecuteStatement maps the same error codes as BeginTransaction, so it throws through it. */
internal fun throwBatchExecuteStatementError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwBeginTransactionError(context, call, payload)

internal fun deserializeBatchExecuteStatementOperationBody(builder: BatchExecuteStatementResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val UPDATERESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("updateResults"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UPDATERESULTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // The whole list is built first and then assigned, so a second updateResults key
                // replaces the first; an absent key leaves the field null, while [] gives an empty
                // list.
                UPDATERESULTS_DESCRIPTOR.index -> builder.updateResults = deserializer.deserializeList(UPDATERESULTS_DESCRIPTOR) {
                    val col0 = mutableListOf<UpdateResult>()
                    while (hasNextElement()) {
                        // JSON null elements are consumed and dropped.
                        if (nextHasValue()) col0.add(deserializeUpdateResultDocument(deserializer)) else deserializeNull()
                    }
                    // Example: [{...}, null, {...}] yields a list of two UpdateResult entries,
                    // because the null element is read but not added.
                    col0
                }
                // Null from findNextFieldIndex means the object has ended; keys other than
                // updateResults are skipped without error.
                null -> break
                else -> skipValue()
            }
        }
    }
}
