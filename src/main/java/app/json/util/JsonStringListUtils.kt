/*
 * Converts JSON arrays to read-only string lists and string lists back to JSON arrays; null input
 * yields null, and empty input yields an empty result.
 */
package app.json.util

import org.json.JSONArray
import java.util.Collections

object JsonStringListUtils {

    @JvmStatic
    public fun toStringList(jsonArray: JSONArray?): List<String>? {
        if (jsonArray == null) {
            return null
        }

        val list = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            // Indexes where optString returns null are skipped, so the list can be shorter than
            // the array.
            jsonArray.optString(i, null)?.let(list::add)
        }

        return Collections.unmodifiableList(list)
    }

    @JvmStatic
    public fun toJsonArray(stringList: List<String>?): JSONArray? {
        if (stringList == null) {
            return null
        }

        val jsonArray = JSONArray()
        // Null or empty strings are dropped, so ["a", "", "b"] becomes ["a","b"].
        stringList
            .filter { !it.isNullOrEmpty() }
            .forEach(jsonArray::put)

        return jsonArray
    }
}
