/*
 * Tests the messaging service's token and notification handling with NotificationControllerImpl
 * built from fakes: a SettingsReader giving each option's default, a recording NotificationApi, a
 * recording MarketingFacade and a TokenProvider that always yields current. service builds the
 * real service and swaps these helpers in, while tripPushIsShownAndItsTapOpensTheMainScreen keeps
 * the helpers the app's component supplies. Io scheduler work runs inline in every test, so the
 * fake backend's Completable calls finish before the assertions, and the hook is reset afterwards.
 */
package io.jallalio.neptune.service

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentTestApp
import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import app.firebase.token.TokenProvider
import app.marketing.MarketingEvent
import app.marketing.MarketingFacade
import app.marketing3.MarketingPushPayload
import app.notification.events.NotificationActionEvent
import app.notifications2.NotificationControllerImpl
import app.outcome.TokenResult
import com.google.firebase.messaging.RemoteMessage
import io.jallalio.neptune.contract.model.NotificationChannel
import io.jallalio.neptune.contract.model.NotificationImportance
import io.jallalio.neptune.scene.MainActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pushNotifications.NotificationApi
import pushNotifications.NotificationTokenRepository
import pushtoken.FirebasePushTokenSource

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PushNotificationsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every option reads as its default, so the controller runs with the config's default
     * settings.
     */
    private val defaults = object : SettingsReader {
        override fun <T> readValue(key: ConfigOptionBase<T>): T = key.default
        override fun readStrings(): Map<String, String> = emptyMap()
        override fun <T> readSetting(key: ConfigOptionBase<T>, logging: Boolean): T = key.default
    }

    /** The notification backend: remembers the tokens it is sent. */
    private class Backend : NotificationApi {
        val saved = mutableListOf<String>()
        /**
         * Both calls act only when subscribed, so saved shows the tokens the controller actually
         * sent and deleted.
         */
        override fun saveToken(token: String): Completable = Completable.fromAction { saved += token }
        override fun deleteToken(token: String): Completable = Completable.fromAction { saved -= token }
    }

    /**
     * Records the tokens it is handed; every other member does nothing, and no message counts as a
     * marketing message.
     */
    private class Marketing : MarketingFacade {
        val tokens = mutableListOf<String>()
        override fun initialize() {}
        override fun signOut() {}
        override fun setCustomerId(customerId: String) {}
        override fun parseIntent(intent: Intent): MarketingPushPayload? = null
        override fun isMarketingMessage(remoteMessage: RemoteMessage) = false
        override fun setPushToken(token: String) { tokens += token }
        override fun trackEvent(marketingEvent: MarketingEvent) {}
        override fun handleIntent(activity: Activity, intent: Intent) {}
    }

    @Before
    fun runIoWorkInline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * The trip channel: id trip, a platform string resource as its name, high importance.
     */
    private val channel = NotificationChannel("trip", android.R.string.ok, null, NotificationImportance.High, true)
    /**
     * The only click action the test controller knows is io.jallalio.TRIP, tied to the trip
     * channel and marked to be shown while the app is in the foreground.
     */
    private val tripEvent = NotificationActionEvent("io.jallalio.TRIP", null, channel, receiveInForeground = true)

    /**
     * The token source pairs NotificationTokenRepository over the fake backend with a provider
     * that always succeeds with the token current; only the trip channel and trip event are
     * registered.
     */
    private fun controller(backend: Backend): NotificationControllerImpl {
        val tokens = object : TokenProvider {
            // The Single emits the success as soon as it is subscribed.
            override fun getToken() = SingleCreate<TokenResult> { it.onSuccess(TokenResult.Success("current")) }
            override fun deleteTokens() {}
        }
        return NotificationControllerImpl(context, defaults, FirebasePushTokenSource(NotificationTokenRepository(backend), tokens), setOf(channel), setOf(tripEvent))
    }

    private fun service(backend: Backend, marketing: Marketing = Marketing()) =
        Robolectric.buildService(NeptuneFirebaseMessagingService::class.java).create().get().apply {
            marketingHelper = marketing
            // Channels are created before any message arrives, so notifications have a channel to
            // be posted on.
            notificationHelper = controller(backend).apply { createChannels() }
        }

    @Test
    fun newTokenGoesToMarketingAndToTheBackendOnceSignedIn() {
        val backend = Backend()
        val marketing = Marketing()
        val service = service(backend, marketing)

        // A token sent before enableSignedInOperations reaches marketing but not the backend;
        // after it, a token reaches both.
        service.onNewToken("before-sign-in")
        service.notificationHelper.enableSignedInOperations()
        service.onNewToken("t1")

        assertEquals(listOf("before-sign-in", "t1"), marketing.tokens)
        assertEquals(listOf("t1"), backend.saved)
    }

    @Test
    fun foregroundMessageWithAKnownClickActionIsShownAndOthersAreLeft() {
        val service = service(Backend())
        val manager = context.getSystemService(NotificationManager::class.java)

        // A click action the controller does not know leaves the message unshown.
        service.onMessageReceived(RemoteMessage(mapOf("tripId" to "42"), "trip-42", RemoteMessage.Notification("Vehicle", "Arriving", "unknown.ACTION")))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        service.onMessageReceived(RemoteMessage(mapOf("tripId" to "42"), "trip-42", RemoteMessage.Notification("Vehicle", "Arriving", "io.jallalio.TRIP")))
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("trip", shown.channelId)
    }

    /** The app's own controller: a trip push is shown on the trip notification's channel, and its tap opens the main screen. */
    @Test
    fun tripPushIsShownAndItsTapOpensTheMainScreen() {
        val service = Robolectric.buildService(NeptuneFirebaseMessagingService::class.java).create().get()
        service.notificationHelper.createChannels()
        val manager = context.getSystemService(NotificationManager::class.java)

        // The click action is the app's own trip action, which the fake controller above does not
        // register.
        service.onMessageReceived(RemoteMessage(mapOf("tripId" to "trip-1"), "trip-1", RemoteMessage.Notification("Vehicle", "Arriving", "io.jallalio.quavoMexNotification")))

        val shown = shadowOf(manager).allNotifications.single()
        // The shown notification's channel must be the only channel created.
        assertEquals(listOf(shown.channelId), manager.notificationChannels.map { it.id })
        // Sending the content intent is the tap; the application's shadow records the activity it
        // starts.
        shown.contentIntent.send()
        val opened = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    @Test
    fun signingOutDeletesTheCurrentTokenAndStopsSavingNewOnes() {
        // The backend starts out holding the token the provider returns.
        val backend = Backend().apply { saved += "current" }
        val controller = controller(backend)
        controller.enableSignedInOperations()

        // blockingAwait runs the controller's event work to completion; the test expects it to
        // delete current and leave the later saveToken without effect.
        controller.notificationEvents().blockingAwait()
        controller.saveToken("later")

        assertFalse("current" in backend.saved)
        assertFalse("later" in backend.saved)
    }
}
