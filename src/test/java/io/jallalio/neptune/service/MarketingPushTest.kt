/*
 * Tests the marketing side of the app's messaging service, reading Zenvoto's recorded event lists.
 * A push goes in through onMessageReceived, its notification is read from the shadow
 * NotificationManager, and tapNotification follows the tap through NotificationOpenedActivity to
 * the launch intent that activity starts. Event lists are cleared at the start of the tests that
 * read them, and any RxJava scheduler hook a test sets is reset after it. Only the push-token test
 * starts a LocalBackend, and it closes it with use.
 */
package io.jallalio.neptune.service

import android.app.Application
import android.app.NotificationManager
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.analytics.events.ZenvotoHelperConfig
import app.di.ComponentTestApp
import backend.LocalBackend
import app.marketing.MarketingEvent
import com.google.firebase.messaging.RemoteMessage
import io.jallalio.neptune.activity.SplashActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import testing.await
import testing.waitFor
import zenvoto.NotificationOpenedActivity
import zenvoto.Zenvoto

/** A marketing push reaches the app's messaging service, its tap opens the app, and events are sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class MarketingPushTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The messaging service as the app starts it for a push (its helpers set by the app's component). */
    private val service = Robolectric.buildService(NeptuneFirebaseMessagingService::class.java).create().get()

    /**
     * Undoes the inline io scheduler that marketingEventsAreSentThroughTheSdk installs, so it does
     * not carry over into other tests.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /** Taps the push's notification: its screen opens and the app is launched; gives the launch intent. */
    private fun tapNotification(): android.content.Intent {
        // single() fails the test unless exactly one notification was posted; sending its content
        // intent is what a tap does.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NotificationOpenedActivity::class.java.name, opened.component!!.className)
        // Robolectric only records the start, so the opened activity is created by hand; on
        // creation it starts the launch intent, which await then picks up.
        Robolectric.buildActivity(NotificationOpenedActivity::class.java, opened).create()
        return await { shadowOf(app).nextStartedActivity }
    }

    @Test
    fun tapOnAMarketingPushOpensTheAppWithItsPayload() {
        // initialize runs before the push, and the internal event list is emptied so only this
        // tap's report is seen.
        service.marketingHelper.initialize()
        Zenvoto.internalEvents.clear()
        // The u field carries the JSON payload: the coupon code read back from the launch intent
        // and the sid the click report carries.
        service.onMessageReceived(
            RemoteMessage(mapOf("messageId" to "m1", "title" to "Weekend", "u" to """{"couponCode":"WEEKEND","sid":"s9"}"""), null, null)
        )

        val launched = tapNotification()
        // The launch intent must resolve to SplashActivity.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(launched, 0)!!.activityInfo.name)
        assertEquals("WEEKEND", service.marketingHelper.parseIntent(launched)!!.couponCode)
        // The report may arrive after the tap, so await waits for a non-empty list.
        val reported = await { Zenvoto.internalEvents.toList().ifEmpty { null } }
        // origin main marks a tap on the notification body, where a tap on an action button
        // reports origin button.
        assertEquals(listOf("push:click" to mapOf("sid" to "s9", "origin" to "main")), reported)
    }

    @Test
    fun marketingEventsAreSentThroughTheSdk() {
        // With io work run inline, trackEvent's send finishes before it returns, so trackedEvents
        // can be checked right away.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Zenvoto.trackedEvents.clear()

        service.marketingHelper.trackEvent(MarketingEvent.ServiceArea("hamburg"))

        // The ServiceArea event goes out under its SDK name with the area as identifier.
        assertEquals(listOf("moia_serviceArea" to mapOf("identifier" to "hamburg")), Zenvoto.trackedEvents)
    }

    @Test
    fun inAppMessageOfAPushIsShownOnceTheAppIsOpen() {
        service.marketingHelper.initialize()
        // The in-app page is a local file whose path goes in fileUrl; the final assertion checks
        // that showing it removed the file.
        val page = File.createTempFile("inapp", ".html").apply { writeText("<p>A ride on us</p>") }
        // The inapp value is itself a JSON string nested in the ems JSON.
        val ems = JSONObject().put("inapp", JSONObject().put("campaignId", "c7").put("fileUrl", page.path).toString())
        service.onMessageReceived(RemoteMessage(mapOf("messageId" to "m2", "ems" to ems.toString()), null, null))

        tapNotification()
        // Another activity is brought up so there is an open screen for the in-app dialog to show
        // on.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()

        val dialog = await { ShadowDialog.getLatestDialog() }
        // The WebView is the first child of the dialog's content view; its page is loaded as data
        // rather than from the file URL.
        val web = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("A ride on us"))
        assertFalse(page.exists())
    }

    @Test
    fun appEventButtonOfAPushReportsTheClickAndOpensItsDeepLink() {
        service.marketingHelper.initialize()
        Zenvoto.internalEvents.clear()
        // An AppEvent action named DeepLink carries the URL to open in its payload.
        val deepLink = JSONObject().put("id", "b1").put("title", "Get it").put("type", "AppEvent").put("name", "DeepLink")
            .put("payload", JSONObject().put("url", "neptune://coupon/WEEKEND"))
        val ems = JSONObject().put("actions", JSONArray().put(deepLink))
        service.onMessageReceived(RemoteMessage(mapOf("messageId" to "m3", "ems" to ems.toString(), "u" to """{"sid":"s1"}"""), null, null))

        // The single action becomes the notification's one button, titled from the action.
        val button = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().actions.single()
        assertEquals("Get it", button.title)
        button.actionIntent.send()
        // The button's intent also goes through NotificationOpenedActivity, created by hand as in
        // tapNotification.
        Robolectric.buildActivity(NotificationOpenedActivity::class.java, shadowOf(app).nextStartedActivity).create()

        val opened = await { shadowOf(app).nextStartedActivity }
        assertEquals(Uri.parse("neptune://coupon/WEEKEND"), opened.data)
        // The click report holds the button id and origin button next to the payload's sid.
        assertEquals(listOf("push:click" to mapOf("button_id" to "b1", "origin" to "button", "sid" to "s1")), Zenvoto.internalEvents)
    }

    @Test
    fun pushTokenIsSentToTheSdkOnceUntilSignOutClearsIt() {
        // use closes the backend when the block ends, even when an assertion fails.
        LocalBackend().use { backend ->
            backend.start()
            val held = backend.marketingClient.pushTokens
            // The backend keeps tokens per application code, so the entry is read under the code
            // the helper config holds.
            val appCode = ZenvotoHelperConfig().applicationCode
            val stored = app.getSharedPreferences("zenvoto_core", 0)
            service.marketingHelper.initialize()

            service.onNewToken("t1")
            assertEquals("t1", await { held[appCode] })
            // The token is also kept in the SDK's preferences.
            waitFor { stored.getString("push_token", null) == "t1" }
            // Sending the same token again must make no second PUT, as the call list at the end
            // shows.
            service.onNewToken("t1")
            service.marketingHelper.signOut()
            // signOut removes the token from the backend, which is the DELETE in the list below.
            waitFor { held.isEmpty() }
            // After sign-out the same token is sent again and stored anew.
            service.onNewToken("t1")
            await { held[appCode] }

            // Only push-token calls are kept, in the order the backend received them.
            val calls = backend.received.filter { it.path.endsWith("/client/push-token") }.map { it.method }
            assertEquals(listOf("PUT", "DELETE", "PUT"), calls)
        }
    }
}
