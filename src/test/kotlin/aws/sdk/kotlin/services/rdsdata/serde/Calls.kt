/*
 * Shared test helpers: one ExecutionContext for the operation tests, canned HttpCall responses,
 * and a reader that turns a serialized request body back into text.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

val context = ExecutionContext()

/** A call whose response has this status, body and headers; returns it with the body's bytes. */
fun call(status: Int, body: String, vararg headers: Pair<String, String>): Pair<HttpCall, ByteArray> {
    val bytes = body.toByteArray()
    val values = Headers().apply { headers.forEach { (name, value) -> set(name, value) } }
    return HttpCall(HttpResponse(HttpStatusCode(status), values, HttpBody.fromBytes(bytes))) to bytes
}

/**
 * The cast fails with ClassCastException unless the serializer produced an HttpBody.Bytes body.
 */
fun bodyText(body: HttpBody): String = String((body as HttpBody.Bytes).bytes)
