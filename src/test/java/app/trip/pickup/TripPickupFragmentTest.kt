/*
 * Launches the main activity under Robolectric against a local backend. It publishes a committed
 * trip with a fixed vehicle as a stored message, lets the component poll it in and awaits the
 * pickup module's rendezvous view model until its state is Manual. The tests check that state's
 * vehicle label, whether the module is on top, its punctuality result and the title node in the
 * compose tree. Teardown runs in a set order: it finishes the activity, waits for compose to go
 * idle, tears down the pusher config and closes the backend.
 */
package app.trip.pickup

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentTestApp
import app.trip.punctuality.PunctualityResult
import backend.LocalBackend
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous.TripRendezvousViewModel
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Punctuality
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Schedule
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.sheetChild
import testing.tripInfoMessage

/**
 * Before pickup, the trip sheet's rendezvous module (TripPickupFragment, which the sheet on
 * the app's main screen shows for the committed trip, with its own view model) shows the fixed vehicle of the committed trip and the minutes
 * until pickup; a delayed drop-off is shown with its delay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripPickupFragmentTest {

    /**
     * The backend is started at construction, so each test's activity talks to a running backend;
     * tearDown closes it.
     */
    private val backend = LocalBackend().apply { start() }
    /**
     * app and activity are kept so tearDown can reach them, and both stay null if a test fails
     * before showRendezvous sets them.
     */
    private var app: ComponentTestApp? = null
    private var activity: MainActivity? = null

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        // The activity is finished first and compose is then waited on, so the screen is gone
        // before the pusher and backend stop.
        activity?.finish()
        compose.waitForIdle()
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun rendezvousShowsTheVehicleAndMinutesUntilPickup() {
        val activity = launchMainActivity()
        val shown = showRendezvous(activity, trip())

        assertEquals("HH-NP 42", shown.vehicleLabel)
        assertTrue(shown.isTopModule)
        val punctuality = shown.punctuality as PunctualityResult.OnTime
        // The assertion accepts either 9 or 10 minutes, and the title below is checked against
        // whichever value the state holds.
        assertTrue(punctuality.minutesUntilPickup in 9L..10L)
        // The title node can appear later than the view state, so the test waits up to 60 seconds
        // for at least one such node before reading its text.
        compose.waitUntil(60_000) { compose.onAllNodesWithTag("TripRendezvousTitle").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("TripRendezvousTitle").assertTextEquals("Vehicle HH-NP 42 picks you up in ${punctuality.minutesUntilPickup} min")
    }

    @Test
    fun delayedDropOffShowsItsDelay() {
        val activity = launchMainActivity()
        val trip = trip().let {
            // The delivery is moved to 12 minutes after the end of the delivery window and marked
            // delayed, while pickup stays on time at the start of its window; the state must
            // report this as a 12-minute delay.
            val end = it.delivery_time_range!!.end!!
            it.copy(schedule = Schedule(
                pickup = it.pickup_time_range!!.start, delivery = end.plusSeconds(12 * 60),
                pickup_punctuality = Punctuality.PUNCTUALITY_ON_TIME, delivery_punctuality = Punctuality.PUNCTUALITY_DELAYED,
            ))
        }
        val shown = showRendezvous(activity, trip)

        val punctuality = shown.punctuality as PunctualityResult.DeliveryDelayed
        assertEquals(12L, punctuality.delayMinutes)
    }

    private fun trip() = airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED, Vehicle(id = "v1", label = "HH-NP 42", fixed = true))

    private fun showRendezvous(activity: MainActivity, trip: TripInfo): TripRendezvousViewModel.ViewState.Manual {
        this.activity = activity
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        // The trip reaches the app only as stored message 1, which the component fetches by
        // polling.
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        component.pollStoredMessages(500L)

        val module = activity.sheetChild<TripPickupFragment>()
        // The view model is looked up with the module as its owner, so it is the instance the
        // fragment itself uses.
        val state = ViewModelProvider(module)[TripRendezvousViewModel::class.java].viewState
        return await { state.value as? TripRendezvousViewModel.ViewState.Manual }
    }
}
