/*
 * Holds the two reply-parsing helpers that ExecuteSqlOperationDeserializer calls. One turns a
 * failed ExecuteSql reply into a thrown exception, chosen by the restJson1 error code. The other
 * walks the JSON success body and fills a response builder field by field. Both take the payload
 * bytes the caller has already read.
 */
@file:JvmName("ExecuteSqlOperationDeserializerKt")

package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ExecuteSqlResponse
import aws.sdk.kotlin.services.rdsdata.model.RdsDataException
import aws.sdk.kotlin.services.rdsdata.model.SqlStatementResult
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Typed Nothing because every path ends in a throw, either for an unparsable error envelope or
 * with the exception picked by error code.
 */
internal fun throwExecuteSqlError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload already read is re-wrapped into a copied call that the per-code deserializers
    // can read again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, the cause is wrapped in an RdsDataException
    // whose metadata comes from the response alone, with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw RdsDataException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Codes are matched as exact strings. Any code outside these five, such as
    // "ThrottlingException", becomes a plain RdsDataException that carries only the service
    // message.
    val ex = when (errorDetails.code) {
        "ServiceUnavailableError" -> ServiceUnavailableErrorDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RdsDataException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so the exception from every branch carries
    // the same response and parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

@Suppress("UNCHECKED_CAST", "UNUSED_CHANGED_VALUE", "UNUSED_VARIABLE", "UNUSED_VALUE")
internal fun deserializeExecuteSqlOperationBody(builder: ExecuteSqlResponse.Builder, payload: ByteArray) {
    val deserializer: Deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call. The object knows only the one field
    // "sqlStatementResults".
    val SQLSTATEMENTRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sqlStatementResults"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SQLSTATEMENTRESULTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex yields null at the end of the object, which ends the loop.
            // Unknown keys are skipped, so extra fields do not break parsing.
            when (findNextFieldIndex()) {
                // The labeled lambda is invoked at once and its list is assigned to the builder.
                SQLSTATEMENTRESULTS_DESCRIPTOR.index -> builder.sqlStatementResults = deserializeList@{
                    val col0 = mutableListOf<SqlStatementResult>()
                    deserializer.deserializeList(SQLSTATEMENTRESULTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array entries are consumed and dropped, so [r1, null, r2]
                            // yields a two-element list.
                            if (nextHasValue()) {
                                val el0 = deserializeSqlStatementResultDocument(deserializer)
                                col0.add(el0)
                                continue
                            }
                            deserializeNull()
                        }
                    }
                    col0
                }()
                null -> break
                else -> skipValue()
            }
        }
    }
}
