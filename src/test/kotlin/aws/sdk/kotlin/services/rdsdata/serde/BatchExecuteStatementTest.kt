/*
 * Checks BatchExecuteStatementOperationDeserializer against canned responses built by call. A 200
 * body's generatedFields must cover the long, string, array and blob union members. A null list
 * element must fail, and a 400 error named in __type must map to its exception.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ArrayValue
import aws.sdk.kotlin.services.rdsdata.model.Field
import aws.sdk.kotlin.services.rdsdata.model.StatementTimeoutException
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class BatchExecuteStatementTest {
    private val deserializer = BatchExecuteStatementOperationDeserializer()

    @Test
    fun batchExecuteStatementResponse() {
        val (ok, payload) = call(
            200,
            """{"updateResults":[{"generatedFields":[{"longValue":7},{"stringValue":"a"},{"arrayValue":{"longValues":[1,null]}},{"blobValue":"AQI="}]},{"generatedFields":[]}]}""",
        )
        val results = deserializer.deserialize(context, ok, payload).updateResults!!
        assertEquals(2, results.size)
        val fields = results[0].generatedFields!!
        assertEquals(
            listOf(Field.LongValue(7), Field.StringValue("a"), Field.ArrayValue(ArrayValue.LongValues(listOf(1L, null)))),
            fields.take(3),
        )
        // The blob is compared with assertContentEquals and kept out of the take(3) list
        // comparison, because ByteArray equality is by reference. "AQI=" must decode to the bytes
        // 1 and 2.
        assertContentEquals(byteArrayOf(1, 2), (fields[3] as Field.BlobValue).value)
        assertEquals(emptyList(), results[1].generatedFields)
    }

    @Test
    fun batchExecuteStatementRejectsNullFieldAndMapsErrors() {
        val (nullField, payload) = call(200, """{"updateResults":[{"generatedFields":[null]}]}""")
        // A null inside generatedFields must throw DeserializationException rather than be dropped
        // or kept as null.
        assertFailsWith<DeserializationException> { deserializer.deserialize(context, nullField, payload) }
        val (timeout, errorPayload) = call(400, """{"__type":"StatementTimeoutException","message":"slow"}""")
        assertEquals("slow", assertFailsWith<StatementTimeoutException> { deserializer.deserialize(context, timeout, errorPayload) }.message)
    }
}
