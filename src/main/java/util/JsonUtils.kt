package util

import org.json.JSONObject

/**
 * JSON helpers of the marketing SDK.
 */
object JsonUtils {

    /** The string under [key], or null when the key is missing or JSON null. */
    @JvmStatic
    fun optStringOrNull(key: String, json: JSONObject): String? =
        if (json.isNull(key)) null else json.getString(key)
}
