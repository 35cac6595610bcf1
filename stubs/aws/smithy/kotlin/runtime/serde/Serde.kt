// Stand-in for outside code (the runtime's serde package): the descriptors, the format-neutral
// Deserializer and Serializer interfaces and the block helpers that the serde files call.
package aws.smithy.kotlin.runtime.serde

/**
 * Fewer kinds than the runtime's, which also has Map and Timestamp.
 */
enum class SerialKind { Boolean, Integer, Long, Double, String, Blob, List, Struct }

/** A marker for what a format needs to know of a field or an object, such as its wire name. */
interface Trait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: Trait) {
    /** The field's position in the object descriptor that registered it. */
    var index: Int = 0
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>, val traits: List<Trait>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()
        internal val traits = mutableListOf<Trait>()

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        fun trait(trait: Trait) {
            traits.add(trait)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor {
            val builder = Builder().apply(block)
            return SdkObjectDescriptor(builder.fields, builder.traits)
        }
    }
}

class DeserializationException(message: String) : RuntimeException(message)

class SerializationException(message: String) : RuntimeException(message)

interface PrimitiveDeserializer {
    fun deserializeBoolean(): Boolean
    fun deserializeInt(): Int
    fun deserializeLong(): Long
    fun deserializeDouble(): Double
    fun deserializeString(): String
    fun deserializeNull(): Nothing?
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    interface FieldIterator : PrimitiveDeserializer {
        /** The index of the next key's descriptor, one matching none for an unknown key, null at the object's end. */
        fun findNextFieldIndex(): Int?
        fun skipValue()
    }

    interface ElementIterator : PrimitiveDeserializer {
        /** False at the list's end. */
        fun hasNextElement(): Boolean
        /** False when the next element is null. */
        fun nextHasValue(): Boolean
    }
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

interface Serializer {
    fun beginStruct()
    fun endStruct()
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit)
    fun serializeBoolean(value: Boolean)
    fun serializeLong(value: Long)
    fun serializeDouble(value: Double)
    fun serializeString(value: String)
    fun serializeNull()
    fun serializeSdkSerializable(value: SdkSerializable)
}

/**
 * The descriptor is ignored here; the runtime hands it to beginStruct.
 */
inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    beginStruct()
    block()
    endStruct()
}

fun interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializer -> serializeFn(serializer, this) }
