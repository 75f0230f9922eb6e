/*
 * Base for scalar JSON values: toString delegates to render, and serializer() returns one shared
 * serializer.
 */
package json.model

import kotlinx.serialization.KSerializer

public abstract class JsonPrimitive : JsonElement() {
    override fun toString(): String = render()

    abstract fun render(): String

    public companion object {
        public fun serializer(): KSerializer<JsonPrimitive> = JsonPrimitiveSerializer.instance
    }
}
