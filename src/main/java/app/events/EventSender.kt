/*
 * Contract for sending a named event with an optional JSON payload.
 */
package app.events

import android.content.Context
import org.json.JSONObject

interface EventSender {

    fun sendEvent(context: Context, eventName: String, eventPayload: JSONObject?)
}
