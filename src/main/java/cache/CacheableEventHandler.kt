package cache

import android.content.Context
import org.json.JSONObject
import zenvoto.EventHandler

/**
 * Receives the events the marketing SDK hands to the app: they go to
 * [eventHandler] once the app has set one, and are kept in [cachedEvents] until then.
 */
interface CacheableEventHandler {
    val cachedEvents: MutableList<Triple<Context, String, JSONObject?>>
    var eventHandler: EventHandler?

    fun handleEvent(context: Context, name: String, payload: JSONObject?)
}
