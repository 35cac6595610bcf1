// Runs BeginTransaction's serializer and deserializer as a caller would, with no network: the
// responses are made here.
package example

import aws.sdk.kotlin.services.rdsdata.model.BeginTransactionRequest
import aws.sdk.kotlin.services.rdsdata.serde.BeginTransactionOperationDeserializer
import aws.sdk.kotlin.services.rdsdata.serde.BeginTransactionOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

fun main() {
    // One empty ExecutionContext is shared by the serializer and both deserializer calls, and no
    // client or network stands behind it.
    val context = ExecutionContext()
    // resourceArn and secretArn are lateinit in the builder and must be set before build(), while
    // database and schema may stay null.
    val request = BeginTransactionRequest.Builder().apply {
        resourceArn = "arn:example:cluster:orders"
        secretArn = "arn:example:secret:orders"
        database = "orders"
    }.build()
    val http = BeginTransactionOperationSerializer().serialize(context, request)
    // Prints the method, the encoded path and the body text, so the serialized JSON can be checked
    // by eye.
    println("${http.method} ${http.url.path.encoded} ${String((http.body as HttpBody.Bytes).bytes)}")

    val deserializer = BeginTransactionOperationDeserializer()
    val ok = """{"transactionId":"tx-42"}""".toByteArray()
    // The same bytes serve both as the response body and as the payload argument.
    val response = deserializer.deserialize(context, HttpCall(HttpResponse(HttpStatusCode(200), Headers(), HttpBody.fromBytes(ok))), ok)
    println("transactionId: ${response.transactionId}")

    val error = """{"__type":"BadRequestException","message":"database orders does not exist"}""".toByteArray()
    try {
        // If the deserializer throws for this 400 body, the catch prints the exception's class
        // name and message.
        deserializer.deserialize(context, HttpCall(HttpResponse(HttpStatusCode(400), Headers(), HttpBody.fromBytes(error))), error)
    } catch (e: Exception) {
        println("${e::class.simpleName}: ${e.message}")
    }
}
