/*
 * Starts the sticky notification service by hand after a committed trip reaches the app through
 * the backend's stored messages. The test then polls the shadow notification manager for a
 * notification whose title starts with "Pickup at" and checks its text and its ongoing flag. app
 * is the ComponentTestApp instance, so the test and the service share its component. tearDown
 * tears down the pusher config before closing the backend.
 */
package io.jallalio.neptune.feature.trip.flow.sticky.notification.service

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Stop
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.signIn

/**
 * The sticky trip notification: the service the notification manager starts shows the committed
 * trip that reached the trip-info source over the pusher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class QuavoMexNotificationServiceTest {

    private val backend = LocalBackend()
    /**
     * The Config annotation makes the application a ComponentTestApp, so the typed lookup matches.
     */
    private val app = ApplicationProvider.getApplicationContext<ComponentTestApp>()

    @After
    fun tearDown() {
        app.component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun theStickyNotificationShowsTheCommittedTripsPickupStop() {
        backend.start()
        app.component.signIn()
        // The pickup stop sits at the origin's own coordinates, and the expected text reads a 0
        // min walk. Times are epoch seconds: pickup 1000 to 1300, delivery 2000 to 2300.
        val trip = TripInfo(
            trip_id = "trip-7",
            seat_info = SeatInfo(seats = 1),
            origin = NamedLocation(Location(53.55, 9.99), "Jungfernstieg 1"),
            destination = NamedLocation(Location(53.56, 10.0), "Mundsburg 2"),
            pickup_time_range = TimeRange(Instant.ofEpochSecond(1000), Instant.ofEpochSecond(1300)),
            delivery_time_range = TimeRange(Instant.ofEpochSecond(2000), Instant.ofEpochSecond(2300)),
            execution_status = ExecutionStatus.EXECUTION_STATUS_COMMITTED,
            pickup_stop = Stop(id = "s1", display_location = Location(53.55, 9.99), name = mapOf("en" to "Rathausmarkt")),
        )
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        app.component.pollStoredMessages()

        // create() then startCommand with flags 0 and start id 1, as the system would start the
        // service.
        Robolectric.buildService(QuavoMexNotificationService::class.java).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var shown: Notification? = null
        // Polls for up to 60 seconds, idling the main looper so posted work runs, and sleeps 200
        // ms between tries.
        val deadline = System.currentTimeMillis() + 60_000
        while (shown == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            // Only a notification with this title prefix counts.
            shown = notifications.allNotifications.firstOrNull {
                it.extras.getString(Notification.EXTRA_TITLE)?.startsWith("Pickup at") == true
            }
            if (shown == null) Thread.sleep(200)
        }

        // !! fails the test when no matching notification appeared before the deadline.
        assertEquals("0 min walk to your pickup stop Rathausmarkt", shown!!.extras.getString(Notification.EXTRA_TEXT))
        // A bit test: the result is non-zero only if the ongoing flag is set.
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }
}
