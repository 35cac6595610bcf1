/*
 * Checks ExecuteSql in both directions. The serializer must yield a POST to /ExecuteSql with a
 * JSON Content-Type and a body holding exactly the four members set. The deserializer must read
 * statement results and turn a header-named error into a ForbiddenException.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ExecuteSqlRequest
import aws.sdk.kotlin.services.rdsdata.model.ForbiddenException
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ExecuteSqlTest {
    @Test
    fun executeSqlRequest() {
        val request = ExecuteSqlRequest.Builder().apply {
            awsSecretStoreArn = "s"
            dbClusterOrInstanceArn = "c"
            schema = "public"
            sqlStatements = "select 1"
        }.build()
        val http = ExecuteSqlOperationSerializer().serialize(context, request)
        assertEquals(HttpMethod.POST, http.method)
        assertEquals("/ExecuteSql", http.url.path.encoded)
        assertEquals("application/json", http.headers["Content-Type"])
        assertEquals(
            """{"awsSecretStoreArn":"s","dbClusterOrInstanceArn":"c","schema":"public","sqlStatements":"select 1"}""",
            bodyText(http.body),
        )
    }

    @Test
    fun executeSqlResponse() {
        val deserializer = ExecuteSqlOperationDeserializer()
        val (ok, payload) = call(200, """{"sqlStatementResults":[{"numberOfRecordsUpdated":2},null,{"numberOfRecordsUpdated":0}]}""")
        // The null element is dropped, so three entries give [2L, 0L]. In
        // BatchExecuteStatementTest, by contrast, a null generatedFields element throws.
        assertEquals(listOf(2L, 0L), deserializer.deserialize(context, ok, payload).sqlStatementResults?.map { it.numberOfRecordsUpdated })
        // The error type comes from the X-Amzn-Errortype header alone, since the body holds only a
        // message.
        val (forbidden, errorPayload) = call(403, """{"message":"not yours"}""", "X-Amzn-Errortype" to "ForbiddenException")
        assertEquals("not yours", assertFailsWith<ForbiddenException> { deserializer.deserialize(context, forbidden, errorPayload) }.message)
    }
}
