// Stand-in for outside code (the runtime's operation package): the context handed to each
// serializer and deserializer. Nothing here reads it.
package aws.smithy.kotlin.runtime.operation

/**
 * Holds no attributes here, unlike the runtime's context.
 */
class ExecutionContext
