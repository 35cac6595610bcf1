/*
 * Tests BeginTransaction and CommitTransaction request serialization and response handling,
 * through the shared restJson1 error path. Errors become typed exceptions chosen by header, by
 * __type or not at all, and a body that is not JSON is covered too.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.BadRequestException
import aws.sdk.kotlin.services.rdsdata.model.BeginTransactionRequest
import aws.sdk.kotlin.services.rdsdata.model.DatabaseNotFoundException
import aws.sdk.kotlin.services.rdsdata.model.NotFoundException
import aws.sdk.kotlin.services.rdsdata.model.RdsDataException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class TransactionTest {
    private val begin = BeginTransactionOperationDeserializer()

    @Test
    fun beginTransactionRequestLeavesOutNullOptionals() {
        fun request(database: String?, schema: String?) = BeginTransactionOperationSerializer().serialize(
            context,
            BeginTransactionRequest.Builder().apply {
                this.database = database
                resourceArn = "r"
                this.schema = schema
                secretArn = "s"
            }.build(),
        )
        val full = request("d", "sc")
        assertEquals(HttpMethod.POST, full.method)
        assertEquals("/BeginTransaction", full.url.path.encoded)
        assertEquals("application/json", full.headers["content-type"])
        assertEquals("""{"database":"d","resourceArn":"r","schema":"sc","secretArn":"s"}""", bodyText(full.body))
        // With database and schema null, both keys are left out of the body rather than written as
        // null.
        assertEquals("""{"resourceArn":"r","secretArn":"s"}""", bodyText(request(null, null).body))
    }

    @Test
    fun beginTransactionResponseGivesTheId() {
        // The unknown "other" member, with its nested array and object, must be skipped whole
        // before transactionId is read.
        val (ok, payload) = call(200, """{"other":[1,{"a":2}],"transactionId":"tx-1"}""")
        assertEquals("tx-1", begin.deserialize(context, ok, payload).transactionId)
    }

    @Test
    fun beginTransactionErrorsMapToTheirCodes() {
        val (byHeader, headerPayload) = call(400, """{"message":"bad sql"}""", "X-Amzn-Errortype" to "BadRequestException")
        val badRequest = assertFailsWith<BadRequestException> { begin.deserialize(context, byHeader, headerPayload) }
        assertEquals("bad sql", badRequest.message)
        // errorDetails pairs the code from the header with the body's message, and the response
        // carrying status 400 is attached too.
        assertEquals(ErrorDetails("BadRequestException", "bad sql"), badRequest.errorDetails)
        assertEquals(400, assertNotNull(badRequest.response).status.value)

        // The __type "ns#DatabaseNotFoundException:x" is cut after '#' and before ':' to
        // DatabaseNotFoundException, which picks the typed exception.
        val (byType, typePayload) = call(404, """{"__type":"ns#DatabaseNotFoundException:x","message":"gone"}""")
        assertEquals("gone", assertFailsWith<DatabaseNotFoundException> { begin.deserialize(context, byType, typePayload) }.message)

        val (unknown, unknownPayload) = call(400, """{"code":"NewException","Message":"later"}""")
        val plain = assertFailsWith<RdsDataException> { begin.deserialize(context, unknown, unknownPayload) }
        // An unknown code falls back to the base RdsDataException, checked by exact class. Its
        // message comes from "Message" because "message" is absent.
        assertEquals(RdsDataException::class, plain::class)
        assertEquals("later", plain.message)

        val (notJson, notJsonPayload) = call(502, "<html>bad gateway</html>")
        val unparsed = assertFailsWith<RdsDataException> { begin.deserialize(context, notJson, notJsonPayload) }
        // A body that is not JSON makes error parsing throw. The result is a plain
        // RdsDataException with a fixed message and that failure as its cause.
        assertEquals("Failed to parse response as 'restJson1' error", unparsed.message)
        assertNotNull(unparsed.cause)
    }

    @Test
    fun commitTransactionGivesStatusOrNotFound() {
        val commit = CommitTransactionOperationDeserializer()
        val (ok, payload) = call(200, """{"transactionStatus":"Transaction Committed"}""")
        assertEquals("Transaction Committed", commit.deserialize(context, ok, payload).transactionStatus)
        // The header name is lower case here while the error reader asks for "X-Amzn-Errortype",
        // so this passes only if header names match regardless of case.
        val (missing, missingPayload) = call(404, """{"message":"no tx"}""", "x-amzn-errortype" to "NotFoundException")
        assertIs<NotFoundException>(assertFailsWith<RdsDataException> { commit.deserialize(context, missing, missingPayload) })
    }

    @Test
    fun errorBodies() {
        val (empty, _) = call(400, "")
        // A null payload is passed directly, so nothing is parsed and message stays null.
        assertNull(BadRequestExceptionDeserializer().deserialize(context, empty, null).message)
        val (unsupported, payload) = call(400, """{"code":"UnsupportedResultException","message":"no arrays"}""")
        assertEquals("no arrays", UnsupportedResultExceptionDeserializer().deserialize(context, unsupported, payload).message)
    }
}
