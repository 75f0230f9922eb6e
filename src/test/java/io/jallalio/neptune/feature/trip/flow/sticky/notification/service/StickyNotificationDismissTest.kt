/*
 * Runs under SignedInApp with one backend shared by the whole class. That backend is started
 * signed in before the first test and closed after the last. The test launches the app from its
 * launcher intent and publishes a delivered airport trip plus a tipping message under the
 * payment-passenger namespace. It polls both into the app, then starts the notification service
 * and waits for a notification that has a delete intent. Sending that intent must stop the
 * service. After each test, stopSession stops the notification controller and then tears down the
 * pusher config.
 */
package io.jallalio.neptune.feature.trip.flow.sticky.notification.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import io.jallalio.neptune.App
import io.jallalio.neptune.start.SignedInApp
import io.jallalio.neptune.start.signedInBackend
import io.jallalio.neptune.start.startFrom
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.customer.http.v2.CustomerProfile
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOption
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOptions
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.Money
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.airportTrip
import testing.await
import testing.pollStoredMessages
import testing.tripInfoMessage
import timber.log.Timber

/**
 * From the launcher: after drop-off, with a tip to offer, the sticky trip notification can be
 * swiped away; its delete intent reaches the app, which stops the notification's service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class StickyNotificationDismissTest {

    companion object {
        /**
         * lateinit: set once in startBackend and shared by every test in the class.
         */
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // The backend starts already signed in with this customer profile.
            backend = signedInBackend(CustomerProfile(email = "ada@example.org", emailVerified = true, firstName = "Ada", lastName = "Lovelace"))
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            // Removes every Timber tree planted during the tests before the backend closes.
            Timber.uprootAll()
            backend.close()
        }
    }

    @After
    fun stopSession() = (ApplicationProvider.getApplicationContext<App>().generatedComponent() as SingletonComponentImpl).run {
        // The notification controller stops as at sign-out: it collects on the process lifecycle, which outlives
        // the test, and a later emission would reach its permission check in the next test's set-up, where
        // Robolectric has no ActivityThread.
        quavoMexNotificationControllerProvider.get().stop()
        // Runs after the controller has stopped.
        pusherConfigActionsProvider.get().teardown()
    }

    @Test
    fun swipingAwayTheAfterDropOffNotificationStopsItsService() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Granted first so the app is allowed to post notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Launches the app the way the launcher does; !! fails if the package has no launch
        // intent.
        startFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val component = app.generatedComponent() as SingletonComponentImpl
        // The delivered status is the after-drop-off state the notification is meant to show.
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_DELIVERED).encodeByteString()))
        // One option fills all three slots of the absolute tipping options.
        val tip = AbsoluteTippingOption(Money("1.00", "EUR"))
        val tipping = TippingInfo(trip_id = "trip-1", prepared = TippingInfo.TippingPrepared("hamburg", Money("20.00", "EUR"), AbsoluteTippingOptions(tip, tip, tip)))
        // copy changes the namespace, producer and schema so the message is read as tipping info
        // rather than trip info.
        backend.storedMessages.publish(
            tripInfoMessage(1, tipping.encodeByteString()).copy(namespace = "payment-passenger", producer_id = "driver-tipping", schema = "tipping-info"),
        )
        component.pollStoredMessages(500L)

        // create() then startCommand with flags 0 and start id 1, as the system would start the
        // service.
        Robolectric.buildService(QuavoMexNotificationService::class.java).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification that has a delete intent is the one that can be swiped away.
        val shown = await { notifications.allNotifications.firstOrNull { it.deleteIntent != null } }
        assertEquals("You have arrived", shown.extras.getString(Notification.EXTRA_TITLE))
        // Stops asked for before (while no trip was active) are passed over.
        while (shadowOf(app).nextStoppedService != null) Unit

        // Fires the delete intent, as a swipe would.
        shown.deleteIntent.send()
        // Idles the main looper so the intent is delivered and the stop request runs.
        ShadowLooper.idleMainLooper()

        // nextStoppedService returns the next stopService intent. Earlier stops were drained
        // above, so this one must name the notification service.
        assertEquals(QuavoMexNotificationService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}
