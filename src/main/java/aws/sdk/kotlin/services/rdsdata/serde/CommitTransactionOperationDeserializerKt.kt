/*
 * Holds both halves of decoding a CommitTransaction reply. The error path wraps the call with its
 * already-read payload, parses the restJson1 error code from headers and body, and picks a
 * specific RdsDataException subtype by that code. It then attaches error metadata and throws that
 * exception. The success path reads the JSON body and copies its transactionStatus into the
 * response builder, skipping any other keys.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.CommitTransactionResponse
import aws.sdk.kotlin.services.rdsdata.model.RdsDataException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwCommitTransactionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached to a copy of the response, and the
    // per-code deserializers below receive this wrapped call with those bytes as its body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, a generic RdsDataException wrapping the cause
    // is thrown, with metadata taken from the response and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = RdsDataException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Codes are matched as exact strings. An unlisted or missing code falls to a base
    // RdsDataException that carries only the parsed message.
    val ex: RdsDataException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "DatabaseErrorException" -> DatabaseErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "DatabaseNotFoundException" -> DatabaseNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "DatabaseUnavailableException" -> DatabaseUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "HttpEndpointNotEnabledException" -> HttpEndpointNotEnabledExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InvalidResourceStateException" -> InvalidResourceStateExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InvalidSecretException" -> InvalidSecretExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "SecretsErrorException" -> SecretsErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ServiceUnavailableError" -> ServiceUnavailableErrorDeserializer().deserialize(context, wrappedCall, payload)

        "StatementTimeoutException" -> StatementTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "TransactionNotFoundException" -> TransactionNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> RdsDataException(message = errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, so subtype and fallback errors both
    // carry the parsed error details and the response.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills the builder from a JSON success body. It is called only when a payload exists, and the
 * caller builds the response after it returns.
 */
internal fun deserializeCommitTransactionOperationBody(builder: CommitTransactionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    builder.apply {
        val TRANSACTIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("transactionStatus"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(TRANSACTIONSTATUS_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            while (true) {
                when (findNextFieldIndex()) {
                    TRANSACTIONSTATUS_DESCRIPTOR.index -> transactionStatus = deserializeString()
                    // A null index ends the object, and other keys are skipped, so a body such as
                    // {"transactionStatus":"x","more":1} sets only transactionStatus, to "x".
                    null -> break
                    else -> skipValue()
                }
            }
        }
    }
}
