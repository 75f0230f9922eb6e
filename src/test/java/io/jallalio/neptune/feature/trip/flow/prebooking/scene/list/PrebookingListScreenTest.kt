/*
 * Runs the main screen against the local backend: each test seeds prebooked orders, publishes a
 * waiting-for-execution prebooking message through the pusher, taps the trip sheet's prebookings
 * button and drives the prebooking list. One test checks the button's layout above the sheet,
 * writes a screenshot, cancels the only prebooking, sees its loader, and waits for the list to
 * close after a cancelled update. The other cancels the first of two prebookings and checks that
 * the second row keeps its cancel button. A local await, which runs the main looper, and a publish
 * helper that builds prebooking messages are used by both.
 */
package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import app.syreno.IllustrationDialog
import backend.BookingEndpoints
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.protos.trip.prebooking.pusher.v1.Location
import io.jallalio.protos.trip.prebooking.pusher.v1.NamedLocation
import io.jallalio.protos.trip.prebooking.pusher.v1.Prebooking
import io.jallalio.protos.trip.prebooking.pusher.v1.PrebookingInfo
import io.jallalio.protos.trip.prebooking.pusher.v1.PrebookingStatus
import io.jallalio.protos.trip.prebooking.pusher.v1.SeatInfo
import io.jallalio.protos.trip.prebooking.pusher.v1.TimeRange
import io.jallalio.protos.trip.zalronor.http.v7.Offer
import io.jallalio.protos.trip.zalronor.http.v7.TripRequest
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.tap
import testing.tripSheet
import testing.writePng

/**
 * From the main screen: while a prebooked trip the pusher publishes waits for execution, the
 * trip sheet's prebookings button, above the map and the address selection sheet
 * (target/trip-sheet-address-selection.png), opens the prebooking list when tapped, which shows it;
 * cancelling it asks the local backend to cancel it, and the list closes once the trip is published
 * as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrebookingListScreenTest {

    /**
     * Not started here: each test seeds the orders first, then calls start().
     */
    private val backend = LocalBackend()

    /**
     * Set after launch so that tearDown can stop the pusher; it stays null if launch fails.
     */
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    /**
     * Up to 2400 passes: each one runs 20 ms of main-looper time, checks read, and sleeps 25 ms of
     * real time. That gives at least 60 s of real waiting before it gives up. The first non-null
     * value is returned.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(2400) {
            // Lets the frames run too (the list lays its rows out on a frame).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(25)
        }
        // Reached only once all 2400 passes have yielded null.
        error("timed out")
    }

    /**
     * Builds one Prebooking per trip id, all with the same status, route, seats and times, puts
     * the PrebookingInfo into an Envelope and returns a Publish with sequence number seq. Pickup
     * is a 600 s window that opens 86,400 s (one day) from now, and delivery a 600 s window that
     * opens 88,000 s from now. With no ids given, the message covers "trip-1" only.
     */
    private fun publish(seq: Long, status: PrebookingStatus, vararg tripIds: String = arrayOf("trip-1")) = PrebookingInfo(
        tripIds.map { tripId ->
            Prebooking(
                trip_id = tripId,
                prebooking_status = status,
                origin = NamedLocation(Location(53.55, 9.99), "Jungfernstieg 1"),
                destination = NamedLocation(Location(53.63, 9.99), "Airport"),
                seat_info = SeatInfo(adults = 2, seats = 2),
                pickup_time_range = TimeRange(Instant.now().plusSeconds(86_400), Instant.now().plusSeconds(87_000)),
                delivery_time_range = TimeRange(Instant.now().plusSeconds(88_000), Instant.now().plusSeconds(88_600)),
            )
        }
    ).let { info ->
        Publish(
            namespace = "trip", producer_id = "prebooking", schema = "prebooking-info", seq_nr = seq,
            payload = Envelope(payload = info.encodeByteString()).encodeByteString(),
        )
    }

    @Test
    fun aPrebookedTripIsListedAndCancelled() {
        // Seeds the backend with trip-1 as a prebooked order before start; this id matches the
        // default trip id of publish.
        backend.booking.orders["trip-1"] = BookingEndpoints.Order(TripRequest(), Offer(), prebooked = true)
        backend.start()
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        // Sequence number 1 and waiting for execution, which makes the prebookings button appear.
        backend.storedMessages.publish(publish(1, PrebookingStatus.PREBOOKING_STATUS_WAITING_FOR_EXECUTION))
        component.pollStoredMessages(500L)

        // Waits until the button in the trip sheet's prebookings fragment is actually shown on
        // screen.
        val button = await { activity.tripSheet().childFragmentManager.findFragmentById(R.id.fragment_prebookingsButton)?.view?.findViewById<View>(R.id.button)?.takeIf { it.isShown } }
        // Address selection: the sheet, as tall as its content, leaves the map and the button above it.
        val sheet = activity.tripSheet().requireView().findViewById<View>(R.id.bottomSheet)
        // Compares y positions in the window: the sheet's top must lie below the button's bottom.
        // For example, a button at y = 400 with height 56 needs the sheet to start below 456.
        assertTrue(IntArray(2).also { sheet.getLocationInWindow(it) }[1] > IntArray(2).also { button.getLocationInWindow(it) }[1] + button.height)
        // Written after the layout check, so the image shows the layout that was just verified.
        activity.writePng("trip-sheet-address-selection.png")
        button.tap()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Tapping the button makes PrebookingListFragment the primary fragment of the nav host.
        val fragment = await { host.childFragmentManager.primaryNavigationFragment as? PrebookingListFragment }

        val list = fragment.binding.list
        // Waits for exactly one laid-out row.
        val row = await { list.takeIf { it.childCount == 1 }?.getChildAt(0) }
        // The row shows the destination name set in publish.
        assertEquals("Airport", row.findViewById<android.widget.TextView>(R.id.prebookingDestination).text.toString())
        row.findViewById<Button>(R.id.cancelButton).performClick()
        // The cancel button opens a confirmation dialog under this tag instead of cancelling
        // straight away.
        val dialog = await { fragment.childFragmentManager.findFragmentByTag("TAG_PREBOOKING_CANCELLATION_DIALOG") as? IllustrationDialog }
        // The confirm button is the first child of the positive button container.
        val confirm = await { dialog.view?.findViewById<ViewGroup>(R.id.positiveButtonContainer)?.getChildAt(0) as? Button }
        confirm.performClick()

        // The backend has recorded a cancellation request for trip-1.
        await { backend.booking.cancelledPrebookings.takeIf { "trip-1" in it } }
        // While the cancellation is pending, the row shows its loader.
        await { list.getChildAt(0)?.findViewById<View>(R.id.cancelLoader)?.takeIf { it.visibility == View.VISIBLE } }
        // Sequence number 2 publishes trip-1 as cancelled.
        backend.storedMessages.publish(publish(2, PrebookingStatus.PREBOOKING_STATUS_CANCELLED))
        // The list closes: the nav host moves to some other destination.
        await { host.navController.currentDestination?.takeIf { it.id != R.id.prebookingListFragment } }
    }

    @Test
    fun whileOnePrebookingIsBeingCancelledTheOtherKeepsItsCancelButton() {
        // Both trips are seeded as prebooked orders.
        listOf("trip-1", "trip-2").forEach { backend.booking.orders[it] = BookingEndpoints.Order(TripRequest(), Offer(), prebooked = true) }
        backend.start()
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        // One message carries both prebookings, so the list gets two rows.
        backend.storedMessages.publish(publish(1, PrebookingStatus.PREBOOKING_STATUS_WAITING_FOR_EXECUTION, "trip-1", "trip-2"))
        component.pollStoredMessages(500L)

        await { activity.tripSheet().childFragmentManager.findFragmentById(R.id.fragment_prebookingsButton)?.view?.findViewById<View>(R.id.button)?.takeIf { it.isShown } }.tap()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = await { host.childFragmentManager.primaryNavigationFragment as? PrebookingListFragment }

        val list = fragment.binding.list
        // Cancels the first row, once both rows have been laid out.
        await { list.takeIf { it.childCount == 2 }?.getChildAt(0) }.findViewById<Button>(R.id.cancelButton).performClick()
        val dialog = await { fragment.childFragmentManager.findFragmentByTag("TAG_PREBOOKING_CANCELLATION_DIALOG") as? IllustrationDialog }
        await { dialog.view?.findViewById<ViewGroup>(R.id.positiveButtonContainer)?.getChildAt(0) as? Button }.performClick()

        // Only trip-1 has to be in the backend's cancellations.
        await { backend.booking.cancelledPrebookings.takeIf { "trip-1" in it } }
        await { list.getChildAt(0)?.findViewById<View>(R.id.cancelLoader)?.takeIf { it.visibility == View.VISIBLE } }
        // The second row, trip-2, still shows its cancel button while the first row is loading.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.cancelButton).visibility)
    }
}
