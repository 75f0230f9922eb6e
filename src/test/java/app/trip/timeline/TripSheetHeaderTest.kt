/*
 * Launches the main activity against a local backend, publishes an airport trip with a chosen
 * execution status and replaced pickup and drop-off stops, and lets the component poll it in. Each
 * test then adds one trip-sheet module directly into the activity's content view. It waits until
 * the texts in that module's view show the expected content. The trip is always published before
 * the module is added. Teardown tears down the pusher config of the app captured in publishTrip
 * and closes the backend.
 */
package app.trip.timeline

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import app.trip.finished.TripFinishedFragment
import app.trip.footer.WaitingForTripFooterFragment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import backend.LocalBackend
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.ActiveTripTimelineHeaderFragment
import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFragment
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Stop
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.texts
import testing.tripInfoMessage
import testing.waitFor

/**
 * The trip sheet's modules on the app's main screen, each with its own view model, show the
 * trip the pusher publishes: the header names the stop the passenger goes to next (the pickup stop
 * before pickup), the footer while waiting for the trip's commitment the destination and the walk
 * from the drop-off stop, and after drop-off the close button ends the trip here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripSheetHeaderTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun headerNamesThePickupStopBeforePickup() {
        val activity = launchMainActivity()
        publishTrip(activity, ExecutionStatus.EXECUTION_STATUS_COMMITTED)

        val shown = show(activity, ActiveTripTimelineHeaderFragment())
        // Before pickup, the header's next stop is the pickup stop, whose English name publishTrip
        // sets to Rathausmarkt.
        waitFor { texts(shown.requireView()).containsAll(listOf("Pick-up", "Rathausmarkt")) }
    }

    @Test
    fun waitingFooterShowsTheWalkToTheDestination() {
        val activity = launchMainActivity()
        publishTrip(activity, ExecutionStatus.EXECUTION_STATUS_UNCOMMITTED)

        val shown = show(activity, WaitingForTripFooterFragment())
        waitFor { "Airport" in texts(shown.requireView()) }
        // publishTrip sets the walk from the drop-off stop to 250 seconds, and the footer must
        // show it as a text that starts with 5.
        assertTrue(texts(shown.requireView()).any { it.startsWith("5") })
    }

    @Test
    fun waitingModuleShowsThePickupEstimateAndTheSlides() {
        val activity = launchMainActivity()
        publishTrip(activity, ExecutionStatus.EXECUTION_STATUS_UNCOMMITTED)

        val shown = show(activity, WaitingForTripCommitmentFragment())
        waitFor { texts(shown.requireView()).any { it.startsWith("in about") } }
        assertTrue("We are looking for the best vehicle for your trip." in texts(shown.requireView()))
    }

    @Test
    fun closeButtonEndsTheDeliveredTrip() {
        val activity = launchMainActivity()
        publishTrip(activity, ExecutionStatus.EXECUTION_STATUS_DELIVERED)

        // The finished module's root is expected to be a ViewGroup whose first child is the close
        // button.
        val button = (show(activity, TripFinishedFragment()).requireView() as ViewGroup).getChildAt(0) as Button
        waitFor { button.visibility == View.VISIBLE && button.text == "Close trip" }
        button.performClick()
        // The click is checked only by its effect, which is that the button is hidden with GONE.
        waitFor { button.visibility == View.GONE }
    }

    private fun show(activity: FragmentActivity, fragment: Fragment): Fragment {
        // commitNow adds the fragment synchronously, so its view exists by the time the caller
        // calls requireView.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        return fragment
    }

    private fun publishTrip(activity: FragmentActivity, status: ExecutionStatus) {
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        // Only the two stops are replaced. The pickup stop gets an English name, and the drop-off
        // stop gets a display location and a 250-second walk.
        val trip = airportTrip(status).let {
            it.copy(
                pickup_stop = Stop(id = "p", display_location = Location(53.551, 9.991), name = mapOf("en" to "Rathausmarkt")),
                delivery_stop = Stop(id = "d", display_location = Location(53.631, 9.991), walking_duration = Duration.ofSeconds(250)),
            )
        }
        // The trip is published as message 1 and reaches the component only through the following
        // poll.
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        component.pollStoredMessages(500L)
    }
}
