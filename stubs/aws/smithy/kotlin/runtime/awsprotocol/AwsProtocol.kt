// Stand-in for outside code (the runtime's awsprotocol package): error details and the service
// exception base that carries them.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

data class ErrorDetails(val code: String?, val message: String?)

open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    var response: HttpResponse? = null
    var errorDetails: ErrorDetails? = null
}

/** A copy of the response whose body holds payload. */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload))

/** Stores the response and the error details on a ServiceException; other values are left alone. */
fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception is ServiceException) {
        exception.response = response
        exception.errorDetails = errorDetails
    }
}
