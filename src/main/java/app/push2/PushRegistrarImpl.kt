/*
 * Talks to the backend's client push-token endpoint and the event service. Registering sends a PUT
 * and unregistering sends a DELETE to the same path. The locally stored token decides whether the
 * PUT is needed; it is written only once the PUT succeeds, through PushTokenCallback. Draining
 * replays notification events cached before a handler existed and then installs that handler.
 */
package app.push2

import android.content.Intent
import app.analytics.events.ClearPushTokenErrorHandler
import app.analytics.events.SafeEventHandler
import app.analytics.events.SetPushTokenErrorHandler
import app.threading.AppExecutors
import cache.CacheableEventHandler
import event.EventServiceInternal
import net.jalvovia.HttpMethod
import net.jalvovia.RequestModel
import org.json.JSONException
import org.json.JSONObject
import request.RequestManager
import requestfactory.MobileEngageRequestModelFactory
import storage.DeviceInfoPayloadStorage

internal class PushRegistrarImpl(
    val requestManager: RequestManager,
    val concurrentHandlerHolder: AppExecutors,
    val requestModelFactory: MobileEngageRequestModelFactory,
    val eventServiceInternal: EventServiceInternal,
    val pushTokenStorage: DeviceInfoPayloadStorage<String>,
    val notificationCacheableEventHandler: CacheableEventHandler,
    silentMessageCacheableEventHandler: CacheableEventHandler,
    notificationInformationListenerProvider: NotificationInformationListenerProvider,
    silentNotificationInformationListenerProvider: SilentNotificationInformationListenerProvider
) : PushRegistrar {
    override fun register(handler: SetPushTokenErrorHandler?, pushToken: String) {
        // Equal tokens skip the network call; since storage is updated only on success, a failed
        // PUT is sent again on the next call.
        if (pushTokenStorage.get() != pushToken) {
            val applicationCode = requestModelFactory.applicationCode()
            val requestContext = requestModelFactory.requestContext
            val builder = RequestModel.Builder(requestContext.timestampProvider, requestContext.uuidProvider)
            val baseUrl = requestModelFactory.endpointProvider.provideBaseUrl()
            // The path is the base URL followed by /v3/apps/, the application code and
            // /client/push-token, the same path unregister deletes.
            builder.url(baseUrl + "/v3/apps/" + applicationCode + "/client" + "/push-token")
            builder.method(HttpMethod.PUT)
            builder.payload(mutableMapOf("pushToken" to pushToken))
            val requestModel = builder.build()
            requestManager.submit(requestModel, PushTokenCallback(this, pushToken, handler))
        } else {
            // An unchanged token still reaches the handler, through a task posted to the main
            // thread rather than a direct call.
            concurrentHandlerHolder.postToMain(PushTokenUnchangedNotifier(handler))
        }
    }

    override fun drainNotifications(notificationEventHandler: SafeEventHandler) {
        val cachedEvents = notificationCacheableEventHandler.cachedEvents
        for (event in cachedEvents) {
            notificationEventHandler.handleEvent(event.first, event.second, event.third)
        }
        // Clearing after the replay keeps a later drain from redelivering these events; the
        // handler is installed only after the backlog is handled.
        cachedEvents.clear()
        notificationCacheableEventHandler.eventHandler = notificationEventHandler
    }

    override fun unregister(handler: ClearPushTokenErrorHandler?) {
        val applicationCode = requestModelFactory.applicationCode()
        val requestContext = requestModelFactory.requestContext
        val builder = RequestModel.Builder(requestContext.timestampProvider, requestContext.uuidProvider)
        val baseUrl = requestModelFactory.endpointProvider.provideBaseUrl()
        builder.url(baseUrl + "/v3/apps/" + applicationCode + "/client" + "/push-token")
        builder.method(HttpMethod.DELETE)
        val requestModel = builder.build()
        // The token is removed before the request is sent, whatever its outcome, so a later
        // register with the same token sends a PUT again.
        pushTokenStorage.remove()
        requestManager.submit(requestModel, handler)
    }

    override fun handleNotificationClick(intent: Intent) {
        // The sid sits in a JSON string under key u in the payload bundle; a missing bundle,
        // missing u, invalid JSON or missing sid all give null.
        val sid = intent.getBundleExtra("payload")?.getString("u")?.let { payload ->
            try {
                JSONObject(payload).getString("sid")
            } catch (e: JSONException) {
                null
            }
        }
        if (sid != null) {
            // The click is tracked as push:click, carrying the sid with origin main.
            val eventAttributes = hashMapOf("sid" to sid, "origin" to "main")
            eventServiceInternal.trackInternalCustomEvent("push:click", eventAttributes, null)
        } else {
            concurrentHandlerHolder.postToMain(DeferredAction(null, 0))
        }
    }
}
