package aws.sdk.kotlin.services.rdsdata.model

/** One value of a record, of one of the types below. */
public sealed class Field {
    public data class ArrayValue(val value: aws.sdk.kotlin.services.rdsdata.model.ArrayValue) : Field()

    /**
     * As a data class over ByteArray, equals and hashCode compare array references, not the bytes.
     */
    public data class BlobValue(val value: ByteArray) : Field()

    public data class BooleanValue(val value: Boolean) : Field()

    public data class DoubleValue(val value: Double) : Field()

    /**
     * The flag is kept as sent, so IsNull(false) can occur.
     */
    public data class IsNull(val value: Boolean) : Field()

    public data class LongValue(val value: Long) : Field()

    public data class StringValue(val value: String) : Field()

    /** A member that this client does not know. */
    public object SdkUnknown : Field()
}
