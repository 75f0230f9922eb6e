package cache

import android.content.Context
import org.json.JSONObject

/**
 * Receives the events the marketing SDK hands to the app (written from its callers).
 */
interface CacheableEventHandler {
    fun handleEvent(context: Context, name: String, payload: JSONObject?)
}
