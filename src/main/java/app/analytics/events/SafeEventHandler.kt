package app.analytics.events

import android.content.Context
import timber.log.Timber
import org.json.JSONObject
import zenvoto.EventHandler

// Forwards events to the wrapped handler and logs any exception instead of rethrowing it.
class SafeEventHandler(
    private val eventHandler: ZenvotoDeepLinkHandler
) : EventHandler {

    /**
     * Only Exception is caught, so Errors such as OutOfMemoryError still reach the caller.
     */
    override fun handleEvent(context: Context, name: String, payload: JSONObject?) {
        try {
            eventHandler.sendEvent(context, name, payload)
        } catch (error: Exception) {
            Timber.e(error)
        }
    }
}
