/*
 * Publishes an airport trip through the local backend's stored-message channel and polls it into
 * the app. It then attaches a sheet fragment and waits for that fragment's view model to show the
 * walk from the drop-off stop to the destination. The trip's delivery stop is replaced with one
 * whose walking duration is 250 seconds. Both the ride footer and the drop-off module are expected
 * to show 5 minutes to "Airport". publishTrip records the application so that tearDown can call
 * teardown on its pusher configuration actions.
 */
package app.trip.navigation

import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentTestApp
import app.trip.dropoff.TripDropOffFragment
import io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview.TripDestinationOverviewViewModel
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import backend.LocalBackend
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooterForRideViewModel
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Stop
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.tripInfoMessage

/**
 * During the ride, the trip sheet's module below the timeline (TripRideFragment, on the
 * app's main screen with its own view model) shows the walk from the drop-off stop to the
 * destination of the trip the pusher publishes, in whole minutes rounded up; after drop-off the
 * sheet's first module (TripDropOffFragment) shows the same walk.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripSheetFooterTest {

    /**
     * The backend starts once per test instance, at construction, before any activity is launched.
     */
    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        // The null-safe chain covers a test that fails before publishTrip sets app; the backend is
        // still closed.
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun rideFooterShowsTheWalkToTheDestination() {
        val activity = launchMainActivity()
        publishTrip(activity, ExecutionStatus.EXECUTION_STATUS_BOARDED)

        val footer = TripRideFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, footer) }
        footer.onSheetOffsetChanged(1f)

        val state = ViewModelProvider(footer)[TripTimelineFooterForRideViewModel::class.java].state
        // await keeps reading until the destination address is non-empty, which skips the earlier
        // states that come before the published trip reaches the view model.
        val shown = await { state.value.takeIf { it.destinationAddress.isNotEmpty() } }
        // 250 seconds is 4 min 10 s; rounding up to whole minutes gives 5.
        assertEquals(TripTimelineFooterForRideViewModel.ViewState(5, "Airport"), shown)
    }

    @Test
    fun dropOffModuleShowsTheWalkToTheDestination() {
        val activity = launchMainActivity()
        publishTrip(activity, ExecutionStatus.EXECUTION_STATUS_DELIVERED)

        val module = TripDropOffFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, module) }

        val state = ViewModelProvider(module)[TripDestinationOverviewViewModel::class.java].viewState
        val shown = await { state.value.takeIf { it.destinationAddress.isNotEmpty() } }
        assertEquals(TripDestinationOverviewViewModel.ViewState(DragHandleConfiguration.Idle, 5, "Airport"), shown)
    }

    private fun publishTrip(activity: androidx.fragment.app.FragmentActivity, status: ExecutionStatus) {
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        val trip = airportTrip(status).let {
            // Only the delivery stop is replaced; the other fields are those that airportTrip
            // gives for this status.
            it.copy(delivery_stop = Stop(id = "d", display_location = Location(53.631, 9.991), walking_duration = Duration.ofSeconds(250)))
        }
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        // The message with sequence number 1 is published first and the component then polls the
        // stored messages, so the poll finds the trip.
        component.pollStoredMessages(500L)
    }
}
