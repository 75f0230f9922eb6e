/*
 * Collects key-to-element entries in insertion order for a JSON object.
 */
package json.model

import java.util.LinkedHashMap

public class JsonObjectBuilder @PublishedApi internal constructor() {
    @PublishedApi
    internal val content: LinkedHashMap<String, JsonElement> = LinkedHashMap()
}
