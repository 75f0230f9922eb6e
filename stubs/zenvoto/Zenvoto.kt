// Stand-in for the marketing SDK's public entry point (the "Zenvoto"/MobileEngage SDK facade,
// whose core is not in the tree and has no host to reach here). It keeps the state the app sets
// (application code, contact, push token, event handlers) and the events it tracks, and reports
// every call as completed without error.
package zenvoto

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import callback.ErrorCallback
import org.json.JSONObject

/** Receives events (such as deep links) that the SDK reports to the app. */
interface EventHandler {
    fun handleEvent(context: Context, eventName: String, payload: JSONObject?)
}

class ZenvotoConfig(val application: Application, val applicationCode: String)

object Zenvoto {
    var config: ZenvotoConfig? = null
        private set
    var contact: Pair<Int, String>? = null
        private set
    val trackedEvents = mutableListOf<Pair<String, Map<String, String>?>>()

    @JvmStatic
    fun setup(config: ZenvotoConfig) {
        this.config = config
    }

    @JvmStatic
    fun setContact(contactFieldId: Int, contactFieldValue: String, completionListener: ErrorCallback) {
        contact = contactFieldId to contactFieldValue
        completionListener.onError(null)
    }

    @JvmStatic
    fun clearContact(completionListener: ErrorCallback) {
        contact = null
        completionListener.onError(null)
    }

    @JvmStatic
    fun trackCustomEvent(eventName: String, eventAttributes: Map<String, String>?, completionListener: ErrorCallback) {
        trackedEvents += eventName to eventAttributes
        completionListener.onError(null)
    }

    @JvmStatic
    fun trackDeepLink(activity: Activity, intent: Intent, completionListener: ErrorCallback) {
        completionListener.onError(null)
    }

    object push {
        var pushToken: String? = null
            private set
        var notificationEventHandler: EventHandler? = null
        var silentMessageEventHandler: EventHandler? = null

        @JvmStatic
        fun setPushToken(pushToken: String, completionListener: ErrorCallback) {
            this.pushToken = pushToken
            completionListener.onError(null)
        }

        @JvmStatic
        fun clearPushToken(completionListener: ErrorCallback) {
            pushToken = null
            completionListener.onError(null)
        }
    }

    object messaging {
        /**
         * Takes a Firebase message when it carries the SDK's message id ("messageId" in its data), as the
         * SDK's messaging service does; other messages are left to the app.
         */
        @JvmStatic
        fun handleMessage(context: Context, remoteMessage: com.google.firebase.messaging.RemoteMessage): Boolean =
            remoteMessage.data.containsKey("messageId")
    }
}
