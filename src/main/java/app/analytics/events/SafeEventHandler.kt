package app.analytics.events

import android.content.Context
import timber.log.Timber
import org.json.JSONObject

// Forwards events to the wrapped handler and logs any exception instead of rethrowing it.
class SafeEventHandler(
    private val eventHandler: ZenvotoPushEventHandler
) : ra.a_2 {

    /**
     * Only Exception is caught, so Errors such as OutOfMemoryError still reach the caller.
     */
    override fun a(context: Context, name: String, payload: JSONObject?) {
        try {
            eventHandler.a(context, name, payload)
        } catch (error: Exception) {
            Timber.e(error)
        }
    }
}
