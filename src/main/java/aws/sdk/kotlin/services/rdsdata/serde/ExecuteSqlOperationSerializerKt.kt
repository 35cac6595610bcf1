/*
 * Encodes an ExecuteSqlRequest as a JSON object and returns its bytes: five string field
 * descriptors are registered in one object descriptor, then each field is written into the
 * serializer inside serializeStruct.
 */
package aws.sdk.kotlin.services.rdsdata.serde

import aws.sdk.kotlin.services.rdsdata.model.ExecuteSqlRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeExecuteSqlOperationBody(context: ExecutionContext, input: ExecuteSqlRequest): ByteArray {
    val serializer = JsonSerializer()
    val AWSSECRETSTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsSecretStoreArn"))
    val DATABASE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("database"))
    val DBCLUSTERORINSTANCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dbClusterOrInstanceArn"))
    val SCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("schema"))
    val SQLSTATEMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sqlStatements"))
    // Keys are written in the order of the field() calls inside serializeStruct, which matches the
    // order they are registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSSECRETSTOREARN_DESCRIPTOR)
        field(DATABASE_DESCRIPTOR)
        field(DBCLUSTERORINSTANCEARN_DESCRIPTOR)
        field(SCHEMA_DESCRIPTOR)
        field(SQLSTATEMENTS_DESCRIPTOR)
    }
    // Example: awsSecretStoreArn a, database null, dbClusterOrInstanceArn c, schema s and
    // sqlStatements q give the keys awsSecretStoreArn, dbClusterOrInstanceArn, schema and
    // sqlStatements, in that order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // database and schema are left out of the JSON when null.
        field(AWSSECRETSTOREARN_DESCRIPTOR, input.awsSecretStoreArn)
        input.database?.let { field(DATABASE_DESCRIPTOR, it) }
        field(DBCLUSTERORINSTANCEARN_DESCRIPTOR, input.dbClusterOrInstanceArn)
        input.schema?.let { field(SCHEMA_DESCRIPTOR, it) }
        field(SQLSTATEMENTS_DESCRIPTOR, input.sqlStatements)
    }
    // The bytes are read only after serializeStruct has returned and the object is closed.
    return serializer.toByteArray()
}
