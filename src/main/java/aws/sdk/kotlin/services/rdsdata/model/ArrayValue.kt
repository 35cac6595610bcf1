package aws.sdk.kotlin.services.rdsdata.model

/** An array of one element type; ArrayValues nests arrays. */
public sealed class ArrayValue {
    /**
     * Every element is nullable, and inner arrays may differ in element type, since each is its
     * own ArrayValue.
     */
    public data class ArrayValues(val value: List<ArrayValue?>) : ArrayValue()

    public data class BooleanValues(val value: List<Boolean?>) : ArrayValue()

    public data class DoubleValues(val value: List<Double?>) : ArrayValue()

    public data class LongValues(val value: List<Long?>) : ArrayValue()

    public data class StringValues(val value: List<String?>) : ArrayValue()

    /** A member that this client does not know. */
    public object SdkUnknown : ArrayValue()
}
