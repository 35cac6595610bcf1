/*
 * Writes a BeginTransactionRequest as a JSON object with the keys database, resourceArn, schema
 * and secretArn.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.BeginTransactionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_CHANGED_VALUE", "UNUSED_VARIABLE")
internal fun serializeBeginTransactionOperationBody(context: ExecutionContext, input: BeginTransactionRequest): ByteArray {
    val serializer = JsonSerializer()
    val DATABASE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("database"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val SCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("schema"))
    val SECRETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("secretArn"))
    // Keys are written in the order of the field calls below, e.g. {"database":…,"resourceArn":…}
    // when database is set.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATABASE_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(SCHEMA_DESCRIPTOR)
        field(SECRETARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Optional database and schema are left out entirely when null, while resourceArn and
        // secretArn are written on every call.
        input.database?.let { field(DATABASE_DESCRIPTOR, it) }
        field(RESOURCEARN_DESCRIPTOR, input.resourceArn)
        input.schema?.let { field(SCHEMA_DESCRIPTOR, it) }
        field(SECRETARN_DESCRIPTOR, input.secretArn)
    }
    // The returned bytes become the request body in BeginTransactionOperationSerializer.
    return serializer.toByteArray()
}
