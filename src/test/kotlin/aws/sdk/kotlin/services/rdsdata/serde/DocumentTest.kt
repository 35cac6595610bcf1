/*
 * Runs the document-level serializers and deserializers directly on JSON bytes, with no HTTP
 * involved. It covers the ArrayValue union in both directions and its unknown, empty and
 * unwritable cases. It also checks that ColumnMetadata reads every member while skipping an
 * unknown nested one.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ArrayValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DocumentTest {
    private fun readArrayValue(json: String) = deserializeArrayValueDocument(JsonDeserializer(json.toByteArray()))

    @Test
    fun arrayValueRoundTripsWithNestingAndNulls() {
        val value = ArrayValue.ArrayValues(
            listOf(ArrayValue.LongValues(listOf(1L, null)), ArrayValue.StringValues(listOf("a", null)), null),
        )
        val serializer = JsonSerializer()
        serializeArrayValueDocument(serializer, value)
        val json = String(serializer.toByteArray())
        // The expected JSON fixes member order. It shows that null list elements, including a
        // whole null nested array, are written as JSON null rather than left out.
        assertEquals("""{"arrayValues":[{"longValues":[1,null]},{"stringValues":["a",null]},null]}""", json)
        assertEquals(value, readArrayValue(json))
    }

    @Test
    fun arrayValueUnionBranches() {
        // A union object may carry __type beside its one member, and that key is ignored. A key
        // the union does not know yields SdkUnknown instead of failing, while {} throws and
        // SdkUnknown cannot be written.
        assertEquals(ArrayValue.BooleanValues(listOf(true)), readArrayValue("""{"booleanValues":[true],"__type":"x"}"""))
        assertEquals(ArrayValue.SdkUnknown, readArrayValue("""{"futureValues":[1]}"""))
        assertFailsWith<DeserializationException> { readArrayValue("{}") }
        assertFailsWith<SerializationException> { serializeArrayValueDocument(JsonSerializer(), ArrayValue.SdkUnknown) }
    }

    @Test
    fun columnMetadataReadsEveryMember() {
        val json = """{"arrayBaseColumnType":1,"isAutoIncrement":true,"isCaseSensitive":true,"isCurrency":true,
            "isSigned":true,"label":"l","name":"n","nullable":2,"precision":3,"scale":4,"schemaName":"s",
            "tableName":"t","type":5,"typeName":"tn","extra":{"a":[1]}}"""
        val column = deserializeColumnMetadataDocument(JsonDeserializer(json.toByteArray()))
        assertEquals(
            listOf(1, true, true, true, true, "l", "n", 2, 3, 4, "s", "t", 5, "tn"),
            with(column) {
                // The model names drop the "is" prefix of the JSON keys, so isAutoIncrement is
                // read into autoIncrement.
                listOf(arrayBaseColumnType, autoIncrement, caseSensitive, currency, signed, label, name, nullable,
                    precision, scale, schemaName, tableName, type, typeName)
            },
        )
    }
}
