// Stand-in for outside code (the runtime's JSON serde package): a JSON Deserializer and Serializer
// over Gson's streaming reader and writer, and the JSON traits.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.Trait
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

/** The key that a field stands under in a JSON object. */
data class JsonSerialName(val name: String) : Trait

/** An object trait: a key whose value is passed over without being reported. */
data class IgnoreKey(val key: String) : Trait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

/** Reads one JSON document; nested reads go on where the caller stands. */
class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.ElementIterator {
    private val reader = JsonReader(payload.inputStream().reader())

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        reader.beginObject()
        return FieldIterator(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        reader.beginArray()
        return this
    }

    override fun hasNextElement(): Boolean = reader.hasNext().also { if (!it) reader.endArray() }
    override fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL
    override fun deserializeBoolean(): Boolean = reader.nextBoolean()
    override fun deserializeInt(): Int = reader.nextInt()
    override fun deserializeLong(): Long = reader.nextLong()
    override fun deserializeDouble(): Double = reader.nextDouble()
    override fun deserializeString(): String = reader.nextString()

    override fun deserializeNull(): Nothing? {
        reader.nextNull()
        return null
    }

    private inner class FieldIterator(private val descriptor: SdkObjectDescriptor) :
        Deserializer.FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {
        private val ignored = descriptor.traits.filterIsInstance<IgnoreKey>().map { it.key }

        override fun findNextFieldIndex(): Int? {
            while (reader.hasNext()) {
                val name = reader.nextName()
                if (name in ignored) {
                    reader.skipValue()
                    continue
                }
                return descriptor.fields.find { it.serialName == name }?.index ?: -1
            }
            reader.endObject()
            return null
        }

        override fun skipValue() = reader.skipValue()
    }
}

class JsonSerializer : Serializer {
    private val text = StringWriter()
    private val writer = JsonWriter(text)

    override fun beginStruct() {
        writer.beginObject()
    }

    override fun endStruct() {
        writer.endObject()
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        writer.name(descriptor.serialName).value(value)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        writer.name(descriptor.serialName).beginArray()
        block()
        writer.endArray()
    }

    override fun serializeBoolean(value: Boolean) {
        writer.value(value)
    }

    override fun serializeLong(value: Long) {
        writer.value(value)
    }

    /**
     * Gson's writer throws on NaN or infinity here, while the runtime writes such values as
     * strings.
     */
    override fun serializeDouble(value: Double) {
        writer.value(value)
    }

    override fun serializeString(value: String) {
        writer.value(value)
    }

    override fun serializeNull() {
        writer.nullValue()
    }

    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    fun toByteArray(): ByteArray {
        writer.flush()
        return text.toString().toByteArray()
    }
}
