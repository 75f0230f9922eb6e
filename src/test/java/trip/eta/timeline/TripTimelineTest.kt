/*
 * Each test signs a customer in on a new main screen, publishes one airport trip in a given
 * execution status as a stored pusher message and turns on polling, so the trip reaches the app
 * over HTTP. It then adds a timeline fragment over the screen's content and runs the main looper
 * until the estimate's title matches the status, before asserting texts taken from the same trip.
 */
package trip.eta.timeline

import android.text.format.DateFormat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineFragment
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.waitFor

/**
 * The trip sheet's timeline (the table's scroll policies, on the app's main screen with its
 * view model from the app's DI) shows the pickup's estimate before pickup and the drop-off's once
 * delivered, over the trip's drop-off window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripTimelineTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own started backend, closed
     * in tearDown.
     */
    private val backend = LocalBackend().apply { start() }
    /**
     * Set by publishTrip; it stays null if a test fails before publishing, and tearDown then skips
     * the pusher teardown.
     */
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        // Runs before the backend closes, so the polling that pollStoredMessages started is torn
        // down first.
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun beforePickupTheTimelineShowsThePickupEstimate() {
        val activity = launchMainActivity()
        // A committed trip has not been picked up, so the timeline shows the pickup estimate.
        val trip = publishTrip(activity, ExecutionStatus.EXECUTION_STATUS_COMMITTED)

        // The scroll policy is itself the timeline fragment that is added.
        val timeline = show(activity, LockedScrollPolicy())
        // The expected texts use the system time format for this activity, so they match the
        // formatting of the running locale and 12/24-hour setting.
        val time = DateFormat.getTimeFormat(activity)
        // Polls the main looper for up to a minute, until the polled trip has reached the view
        // model and the title has switched to pickup.
        waitFor { timeline.binding.estimationTitle.text == activity.getString(R.string.tripTimeline_pickUp_title) }
        // The estimate is the start of the pickup range, 10 minutes after the trip was built.
        assertEquals(time.format(Date.from(trip.pickup_time_range!!.start)), timeline.binding.estimationTime.text.toString())
        // The footer shows the delivery window as start, en dash, end, for example "12:30 – 12:35"
        // for a trip built at 12:00.
        assertEquals(
            "${time.format(Date.from(trip.delivery_time_range!!.start))} – ${time.format(Date.from(trip.delivery_time_range!!.end))}",
            timeline.binding.footerValueText.text.toString(),
        )
    }

    @Test
    fun deliveredTripShowsTheDropOff() {
        val activity = launchMainActivity()
        // A delivered trip makes the timeline switch to the drop-off.
        publishTrip(activity, ExecutionStatus.EXECUTION_STATUS_DELIVERED)

        val timeline = show(activity, UnlockedScrollPolicy())
        waitFor { timeline.binding.estimationTitle.text == activity.getString(R.string.tripTimeline_dropOff_title) }
        // The view state also reports the delivered state, not only the title.
        assertEquals(true, timeline.viewModel.viewState.value?.isDeliveredState)
    }

    private fun show(activity: FragmentActivity, fragment: TripTimelineFragment): TripTimelineFragment {
        // commitNow makes the fragment's view and binding exist before show returns, so the tests
        // can read the binding at once.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment as Fragment) }
        return fragment
    }

    /**
     * Returns the published trip so the assertions use its exact times, and records the app for
     * tearDown.
     */
    private fun publishTrip(activity: FragmentActivity, status: ExecutionStatus) =
        airportTrip(status).also { trip ->
            val component = (activity.application as ComponentTestApp).also { app = it }.component
            // Sequence number 1; this is the only message published in each test.
            backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
            // Polls every 500 ms, well within waitFor's one-minute limit.
            component.pollStoredMessages(500L)
        }
}
