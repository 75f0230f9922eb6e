/*
 * Bridges the app's marketing push and event calls to the Zenvoto SDK, reading the enable setting
 * on each call. initialize configures the SDK and routes both notification and silent message
 * events through a SafeEventHandler around a ZenvotoDeepLinkHandler. setApplicationCode links a
 * customer to a contact, and resetSdk clears the token and contact and drops pending event
 * emissions. trackCustomEvent maps a MarketingEvent to a ZenvotoEvent and emits it on the IO
 * scheduler. The subscription is held in a shared disposable container.
 */
package app.analytics.events

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.config.SettingsReader
import app.marketing.MarketingEvent
import app.marketing2.MarketingSettings
import app.marketing3.MarketingPushPayload
import app.money.addTo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject
import zenvoto.Zenvoto
import zenvoto.ZenvotoConfig

/**
 * Every entry point except parseNotification returns early when the zenvotoEnabled setting is off.
 * SDK exceptions are logged, never rethrown.
 */
class PushHandler(
    internal val application: Application,
    private val configProvider: SettingsReader,
    private val config: ZenvotoHelperConfig
) : ZenvotoSdk {

    /**
     * Holds trackCustomEvent subscriptions; clear() in resetSdk disposes them but, unlike
     * dispose(), leaves the container usable for later events.
     */
    private val disposables = CompositeDisposable()

    override fun initialize() {
        if (!isEnabled()) {
            return
        }

        val eventHandler = ZenvotoDeepLinkHandler(this)
        try {
            Zenvoto.setup(ZenvotoConfig(application, config.applicationCode))

            // One wrapper serves both handler slots, so an exception thrown while handling an
            // event is logged rather than propagated into the SDK.
            val pushEventHandler = SafeEventHandler(eventHandler)
            Zenvoto.push.notificationEventHandler = pushEventHandler
            Zenvoto.push.silentMessageEventHandler = pushEventHandler

        } catch (error: Exception) {
            Timber.e(error)
        }

        // Runs whether or not setup threw, since the catch only logs.
        Timber.d("Initialized")
    }

    override fun resetSdk() {
        if (!isEnabled()) {
            return
        }

        // Separate try blocks let the contact be cleared even when clearing the push token throws.
        try {
            Zenvoto.push.clearPushToken(ClearPushTokenErrorHandler(this))
        } catch (error: Exception) {
            Timber.e(error)
        }

        try {
            Zenvoto.clearContact(ClearContactErrorHandler(this))
        } catch (error: Exception) {
            Timber.e(error)
        }

        disposables.clear()

        Timber.d("User logout")
    }

    override fun setApplicationCode(customerId: String) {
        if (!isEnabled()) {
            return
        }

        // The customerId is stored as the value of the contact field named by config, not as a
        // contact identifier of its own.
        val contactId = config.contactFieldId
        try {
            Zenvoto.setContact(contactId, customerId, SetContactErrorHandler(this))
        } catch (error: Exception) {
            Timber.e(error)
        }

        Timber.d("User login with $customerId")
    }

    override fun parseNotification(intent: Intent): MarketingPushPayload? {
        // A missing extras bundle, missing "payload" bundle or missing "u" string all end in the
        // null return below.
        val payload = intent.extras?.getBundle("payload")
        val customData = payload?.getString("u") ?: run {
            Timber.i("Notification payload doesn't contain custom data")
            return null
        }

        try {
            val customEventData = JSONObject(customData)
            // optString yields an empty string for an absent key, so absent and blank values both
            // become null; e.g. {"couponCode":" "} gives a payload with both fields null, not a
            // null payload.
            val adjustTrackingId = customEventData.optString("adjustTracker").takeUnless {
                it.isBlank().also { blank ->
                    if (blank) {
                        Timber.d("No filled adjustTracker inside custom data from Zenvoto push notification.")
                    }
                }
            }
            val couponCode = customEventData.optString("couponCode").takeUnless {
                it.isBlank().also { blank ->
                    if (blank) {
                        Timber.d("No filled couponCode inside custom data from Zenvoto push notification.")
                    }
                }
            }
            return MarketingPushPayload(
                analyticsTracker = adjustTrackingId,
                couponCode = couponCode
            )
        } catch (error: JSONException) {
            Timber.e(error, "Notification payload's custom data JSON is invalid.")
        }

        return null
    }

    override fun handleRemoteMessage(remoteMessage: com.google.firebase.messaging.RemoteMessage): Boolean {
        if (!isEnabled()) {
            return false
        }

        // An SDK exception is treated as not handled, so the method returns false as it does when
        // the setting is off.
        val isHandledByZenvoto = try {
            Zenvoto.messaging.handleMessage(application, remoteMessage)
        } catch (error: Exception) {
            Timber.e(error)
            false
        }

        Timber.d("Remote message handled by Zenvoto: $isHandledByZenvoto")

        return isHandledByZenvoto
    }

    override fun setPushToken(token: String) {
        if (!isEnabled()) {
            return
        }

        try {
            Zenvoto.push.setPushToken(token, SetPushTokenErrorHandler(this))
        } catch (error: Exception) {
            Timber.e(error)
        }

        Timber.d("Set push token, token $token")
    }

    override fun trackCustomEvent(marketingEvent: MarketingEvent) {
        if (!isEnabled()) {
            return
        }

        // ServiceArea carries its identifier as an event attribute, while DisplayInAppMessage is
        // sent with no attributes.
        val event = when (marketingEvent) {
            is MarketingEvent.ServiceArea -> {
                ZenvotoEvent(
                    "moia_serviceArea",
                    "identifier" to marketingEvent.identifier
                )
            }
            MarketingEvent.DisplayInAppMessage -> ZenvotoEvent("moia_displayInApp")
        }

        // create() defers the work until subscription, and subscribeOn moves the emission onto an
        // IO thread instead of the caller's.
        val eventEmitter: Completable = Completable.create(ZenvotoEventEmitterSubscriber(event))

        val observer = eventEmitter
            .subscribeOn(Schedulers.io())
            .subscribe(
                TrackCustomEventRunnable(this, event),
                { error ->
                    logCompletion("trackCustomEvent: $event", error as Throwable)
                }
            )
        // Registering here is what lets resetSdk cancel an emission still in flight.
        observer.addTo(disposables)
    }

    override fun handleIntent(activity: Activity, intent: Intent) {
        if (!isEnabled()) {
            return
        }

        try {
            Zenvoto.trackDeepLink(
                activity,
                intent,
                TrackDeepLinkErrorHandler(this)
            )
        } catch (error: Exception) {
            Timber.e(error)
        }

    }

    /**
     * Read on every call, so changing the setting affects the next call without reinitializing.
     */
    fun isEnabled() = configProvider.readValue(MarketingSettings.zenvotoEnabled)

    companion object {
        // Makes logCompletion callable as a static method from Java.
        @JvmStatic
        fun logCompletion(name: String, error: Throwable?) {
            // A null error means success, e.g. logCompletion("x", null) logs "x completed without
            // error" at debug level.
            if (error != null) {
                Timber.e(error, "$name completed with error")
            } else {
                Timber.d("$name completed without error")
            }
        }
    }
}
