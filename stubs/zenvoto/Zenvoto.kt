// Stand-in for the marketing SDK's public entry point (the "Zenvoto"/MobileEngage SDK facade,
// whose core is not in the tree and has no host to reach here). It keeps the state the app sets
// (application code, contact, push token, event handlers) and the events it tracks, and reports
// every call but the push token's as completed without error. Custom events go through the SDK's own send task
// (`app.background.SendEventTask`) to the event service below; a message it takes is shown as a
// notification whose tap opens `NotificationOpenedActivity`; `setup` makes the SDK core's container
// (logger, in-app presenter, current activity) and its push registrar (`app.push2.PushRegistrarImpl`),
// which sends the push token to the SDK's client service (the `neptune.backend.url` setting points it
// at the local backend) and hands notification events to the app once it has set its handler.
package zenvoto

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import app.analytics.events.ClearPushTokenErrorHandler
import app.analytics.events.SafeEventHandler
import app.analytics.events.SetPushTokenErrorHandler
import app.background.SendEventTask
import app.context.RequestContext
import app.context.SdkInfo
import app.push2.NotificationInformationListenerProvider
import app.push2.PushRegistrar
import app.push2.PushRegistrarImpl
import app.push2.SilentNotificationInformationListenerProvider
import endpoint.BaseUrlProvider
import requestfactory.MobileEngageRequestModelFactory
import java.util.UUID
import app.threading.AppExecutors
import app.threading.HandlerWrapper
import facade.ActivityLifecycleActionRegistry
import app.notification.ids.NotificationIdProvider
import cache.CacheableEventHandler
import callback.ErrorCallback
import di.CoreDependencies
import di.DependencyInjection
import event.EventServiceInternal
import logging.Logger
import org.json.JSONObject
import threads.ThreadHandler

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
    /** The SDK's own events (such as push clicks). */
    val internalEvents = mutableListOf<Pair<String, Map<String, String?>?>>()

    /** The SDK core's event service: keeps the events it is sent and completes each at once. */
    internal val eventService = object : EventServiceInternal {
        override fun trackCustomEvent(eventName: String, eventAttributes: Map<String, String>?, completionListener: ErrorCallback?) {
            trackedEvents += eventName to eventAttributes
            completionListener?.onError(null)
        }

        override fun trackInternalCustomEvent(eventName: String, eventAttributes: Map<String, String?>?, completionListener: ErrorCallback?) {
            internalEvents += eventName to eventAttributes
            completionListener?.onError(null)
        }
    }

    /** The SDK core's handlers: they run on the main thread here. */
    internal val executors by lazy {
        val main = HandlerWrapper(ThreadHandler(Looper.getMainLooper()))
        AppExecutors(main, main, main)
    }

    @JvmStatic
    fun setup(config: ZenvotoConfig) {
        this.config = config
        val registry = ActivityLifecycleActionRegistry(executors)
        val presenter = WebViewInAppPresenter()
        config.application.registerActivityLifecycleCallbacks(registry)
        DependencyInjection.container = object : CoreDependencies {
            override fun logger() = Logger
            override fun inAppPresenter() = presenter
            override fun timestampProvider() = timestamp.TimestampProvider { System.currentTimeMillis() }
            override fun currentActivityProvider() = registry.currentActivityProvider
            override fun activityLifecycleActionRegistry() = registry
        }
        val preferences = config.application.getSharedPreferences("zenvoto_core", Context.MODE_PRIVATE)
        val clientId = preferences.getString("client_id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("client_id", it).apply() }
        val requestContext = RequestContext(
            SdkInfo(clientId, "stand-in", debugMode = false),
            PreferenceStorage(preferences, "client_state"),
            PreferenceStorage(preferences, "contact_token"),
        )
        val clientService = BaseUrlProvider { (System.getProperty("neptune.backend.url") ?: CLIENT_SERVICE_URL).trimEnd('/') }
        push.registrar = PushRegistrarImpl(
            HttpRequestManager(),
            executors,
            MobileEngageRequestModelFactory(requestContext, clientService, config.applicationCode),
            eventService,
            PreferenceStorage(preferences, "push_token"),
            push.appEvents,
            push.silentEvents,
            NotificationInformationListenerProvider(),
            SilentNotificationInformationListenerProvider(),
        )
    }

    /** The SDK's client service (no such host is reached here). */
    private const val CLIENT_SERVICE_URL = "https://me-client.zenvoto.example"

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
        SendEventTask(eventService, eventName, eventAttributes).run()
        completionListener.onError(null)
    }

    @JvmStatic
    fun trackDeepLink(activity: Activity, intent: Intent, completionListener: ErrorCallback) {
        completionListener.onError(null)
    }

    object push {
        /** The SDK core's push registrar, made by [setup]. */
        internal var registrar: PushRegistrar? = null

        /** Takes the notification events cached so far, then each later one. */
        var notificationEventHandler: SafeEventHandler? = null
            set(value) {
                field = value
                value?.let { registrar().drainNotifications(it) }
            }
        var silentMessageEventHandler: EventHandler?
            get() = silentEvents.eventHandler
            set(value) {
                silentEvents.eventHandler = value
            }

        /** The events of the SDK's notifications (their app-event buttons), for the app's handler. */
        internal val appEvents = CachingEventHandler()
        internal val silentEvents = CachingEventHandler()

        @JvmStatic
        internal fun setPushToken(pushToken: String, completionListener: SetPushTokenErrorHandler) {
            registrar().register(completionListener, pushToken)
        }

        @JvmStatic
        internal fun clearPushToken(completionListener: ClearPushTokenErrorHandler) {
            registrar().unregister(completionListener)
        }

        private fun registrar() = checkNotNull(registrar) { "Zenvoto has to be set up first" }
    }

    /** The SDK core's cacheable event handler: events wait in [cachedEvents] until the app's handler is set. */
    internal class CachingEventHandler : CacheableEventHandler {
        override val cachedEvents = mutableListOf<Triple<Context, String, JSONObject?>>()
        override var eventHandler: EventHandler? = null

        override fun handleEvent(context: Context, name: String, payload: JSONObject?) {
            val handler = eventHandler
            if (handler != null) handler.handleEvent(context, name, payload) else cachedEvents += Triple(context, name, payload)
        }
    }

    object messaging {
        const val CHANNEL_ID = "zenvoto_messages"

        /**
         * Takes a Firebase message when it carries the SDK's message id ("messageId" in its data), as the
         * SDK's messaging service does, and shows it ("title", "body"); other messages are left to the app.
         * Its tap opens [NotificationOpenedActivity] with the message's data as the "payload" bundle; each of
         * the "actions" in its "ems" data (JSON: "id", "title", "type") is a button that opens it with that action.
         */
        @JvmStatic
        fun handleMessage(context: Context, remoteMessage: com.google.firebase.messaging.RemoteMessage): Boolean {
            val data = remoteMessage.data
            val messageId = data["messageId"] ?: return false
            val manager = context.getSystemService(NotificationManager::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT))
            }
            val payload = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
            val open = Intent(context, NotificationOpenedActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("payload", payload)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val tap = PendingIntent.getActivity(context, messageId.hashCode(), open, flags)
            val notification = androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(data["title"])
                .setContentText(data["body"])
                .setContentIntent(tap)
                .setAutoCancel(true)
            val actions = data["ems"]?.let { JSONObject(it).optJSONArray("actions") }
            for (i in 0 until (actions?.length() ?: 0)) {
                val action = actions!!.getJSONObject(i)
                val button = Intent(open).putExtra(NotificationOpenedActivity.EXTRA_ACTION, action.toString())
                val buttonTap = PendingIntent.getActivity(context, (messageId + action.getString("id")).hashCode(), button, flags)
                notification.addAction(0, action.getString("title"), buttonTap)
            }
            manager.notify(NotificationIdProvider.getId(), notification.build())
            return true
        }
    }
}
