// Part of the marketing SDK stand-in (see Zenvoto.kt): the screen a tap on one of its notifications
// opens. A tap on the notification is reported to the SDK's push registrar (`PushIntentTask`: a click
// event when the push has a session id) and launches the app with its extras through the SDK's own launch task
// (`app.background.LaunchAppRunnable`, which waits for the app's activity on a worker thread), then
// shows the in-app message the push carries (`app.background.InAppPayloadRunnable`). A tap on one of
// its buttons reports the click (`PushClickTask`) and runs the button's action: an app event goes to
// the app's event handler (`CacheEventRunnable`), a custom event is sent (`SendEventTask`), an external
// URL is opened (`StartActivityRunnable`), a dismissal does nothing more. Then it closes.
package zenvoto

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.background.CacheEventRunnable
import app.background.CommandBatchRunnable
import app.background.InAppPayloadRunnable
import app.background.LaunchAppRunnable
import app.background.PushClickTask
import app.background.PushIntentTask
import app.background.SendEventTask
import app.background.StartActivityRunnable
import java.util.concurrent.Executors
import launch.LaunchTracker
import org.json.JSONException
import org.json.JSONObject

class NotificationOpenedActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent.getStringExtra(EXTRA_ACTION)?.let(::JSONObject)
        val commands = if (action == null) {
            listOfNotNull(
                Zenvoto.push.registrar?.let { PushIntentTask(it, intent) },
                InAppPayloadRunnable(intent),
                LaunchAppRunnable(intent, applicationContext, object : LaunchTracker {}),
            )
        } else {
            listOf(PushClickTask(Zenvoto.eventService, action.getString("id"), sid())) + buttonAction(action)
        }
        worker.execute(CommandBatchRunnable(commands))
        finish()
    }

    /** The session id of the push ("sid" in its "u" data), if it has one. */
    private fun sid(): String? = try {
        intent.getBundleExtra("payload")?.getString("u")?.let { JSONObject(it).optString("sid").ifEmpty { null } }
    } catch (e: JSONException) {
        null
    }

    private fun buttonAction(action: JSONObject): List<Runnable> = when (action.getString("type")) {
        "AppEvent" -> listOf(
            CacheEventRunnable(applicationContext, Zenvoto.push.appEvents, Zenvoto.executors, action.getString("name"), action.optJSONObject("payload"))
        )
        "CustomEvent" -> listOf(
            SendEventTask(Zenvoto.eventService, action.getString("name"), action.optJSONObject("payload")?.let { payload ->
                payload.keys().asSequence().associateWith { payload.getString(it) }
            })
        )
        "OpenExternalUrl" -> listOf(
            StartActivityRunnable(applicationContext, Intent(Intent.ACTION_VIEW, Uri.parse(action.getString("url"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        )
        else -> emptyList()
    }

    companion object {
        /** The button's action (JSON: "id", "title", "type" and its own fields), on a button's tap. */
        const val EXTRA_ACTION = "zenvoto.action"

        private val worker = Executors.newSingleThreadExecutor()
    }
}
