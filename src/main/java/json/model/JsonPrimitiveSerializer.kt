/*
 * Supplies the serializer and descriptor for JsonPrimitive, both created once in the companion and
 * shared by every use.
 */
package json.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

@PublishedApi
internal class JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor get() = Companion.descriptor
    companion object {
        val instance = JsonPrimitiveSerializer()
        /**
         * Every JsonPrimitive is described as STRING kind, whatever value its subclass renders.
         */
        val descriptor: SerialDescriptor = buildSerialDescriptor(
            serialName = "kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING
        )
    }
}
