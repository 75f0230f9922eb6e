/*
 * Describes JsonObject to kotlinx.serialization as a map from String keys to JsonElement values.
 * The serializer and its descriptor are each created once in a companion and shared. The
 * descriptor reports its own serial name and MAP kind. It forwards every element query to a map
 * descriptor built from the String and JsonElement serializers, so element names, indices,
 * annotations and optionality match that map.
 */
package json.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@PublishedApi
internal class JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor get() = Companion.descriptor
    companion object {
         val instance = JsonObjectSerializer()
         val descriptor: SerialDescriptor = JsonObjectDescriptor.instance
    }
    class JsonObjectDescriptor : SerialDescriptor {

        /**
         * Explicitly reads the companion's serialName, because the property here has the same name
         * and would otherwise refer to itself.
         */
        override val serialName: String get() = JsonObjectDescriptor.serialName
        override val elementsCount: Int get() = mapDescriptor.elementsCount
        override fun getElementDescriptor(index: Int): SerialDescriptor {
            return mapDescriptor.getElementDescriptor(index)
        }
        override fun getElementName(index: Int): String = mapDescriptor.getElementName(index)
        override fun getElementIndex(name: String): Int = mapDescriptor.getElementIndex(name)
        override fun getElementAnnotations(index: Int): List<Annotation> = mapDescriptor.getElementAnnotations(index)
        override fun isElementOptional(index: Int): Boolean = mapDescriptor.isElementOptional(index)

        override val kind: SerialKind get() = StructureKind.MAP

        companion object {
            val instance = JsonObjectDescriptor()
            val serialName: String = "kotlinx.serialization.json.JsonObject"
        }
        /**
         * Built when the companion creates its instance, so JsonElementSerializer.instance must be
         * usable by then.
         */
        private val mapDescriptor = MapSerializer(
            String.serializer(), JsonElementSerializer.instance
        ).descriptor
    }
}
