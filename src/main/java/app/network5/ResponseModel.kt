/*
 * Immutable record of an HTTP response, kept together with its RequestModel.
 */
package app.network5

import java.net.HttpCookie
import net.jalvovia.RequestModel
import org.json.JSONException
import org.json.JSONObject

data class ResponseModel(
    val statusCode: Int,
    val message: String,
    val headers: Map<String, String>,
    val cookies: Map<String, HttpCookie>,
    val body: String?,
    val timestamp: Long,
    val requestModel: RequestModel
) {
    init {
        // Construction throws IllegalArgumentException for codes outside 200..599, such as 199 or
        // 600.
        require(statusCode in 200 until 600) { "Status code must be between 2xx and 5xx!" }
    }

    /**
     * Null means either no body or a body that isn't a JSON object; the two cases can't be told
     * apart.
     */
    fun getBodyJson(): JSONObject? {
        if (null == body) return null
        return try {
            JSONObject(body)
        } catch (error: JSONException) {
            null
        }
    }
}
