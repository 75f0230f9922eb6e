/*
 * Cancels a trip from the trip sheet on the main activity, then answers the cancellation reasons
 * dialog. The backend holds an order for "trip-1" with an empty request and offer, plus one
 * reason. A committed airport trip is published and polled, and then the test clicks through in
 * order: the sheet's cancel button, the free cancel dialog's first positive button, and the first
 * reason in the reasons list. It checks the backend's cancelled trips and its single feedback
 * entry.
 */
package io.jallalio.neptune.feature.trip.flow.cancel.scene

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentTestApp
import app.syreno.IllustrationDialog
import backend.BookingEndpoints
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsFragment
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption
import io.jallalio.protos.trip.zalronor.http.v7.Offer
import io.jallalio.protos.trip.zalronor.http.v7.TripRequest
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
import testing.sheetChild
import testing.tripInfoMessage
import testing.waitFor

/**
 * On the main screen: the trip sheet's cancel button of a committed trip asks for the free
 * cancellation; confirmed, the trip is cancelled at the local backend, and MainActivity's
 * cancellation reasons ask why: the chosen reason is sent for that trip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripCancelSheetTest {

    /**
     * Started at construction, so it is already running when the activity launches.
     */
    private val backend = LocalBackend().apply { start() }
    /**
     * Nullable because the activity may never launch; tearDown then skips the pusher teardown
     * through the safe calls.
     */
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun sheetCancelsTheTripAndAsksForTheReason() {
        // Keyed by "trip-1", the id the test later expects in the backend's cancelled trips.
        backend.booking.orders["trip-1"] = BookingEndpoints.Order(TripRequest(), Offer(), prebooked = false)
        backend.cancellationReasons.reasons += FeedbackOption(key = "too-late", text = mapOf("en" to "Too late"))
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        // Sequence number 1 with a committed status makes the sheet show the cancel fragment.
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).encodeByteString()))
        component.pollStoredMessages(500L)

        val cancel = activity.sheetChild<TripCancelFragment>()
        // `&&` short-circuits, so the binding is read only once the fragment has a view.
        waitFor { cancel.view != null && cancel.binding.cancelButton.isEnabled }
        cancel.binding.cancelButton.performClick()
        // The dialog tagged for the free variant is the one expected for this committed,
        // non-prebooked order.
        val dialog = await { cancel.childFragmentManager.findFragmentByTag("CANCEL_TRIP_DIALOG_FREE") as? IllustrationDialog }
        // Clicks the first child of the positive button container, which confirms the
        // cancellation.
        await { dialog.view?.findViewById<ViewGroup>(R.id.positiveButtonContainer)?.getChildAt(0) }.performClick()
        waitFor { "trip-1" in backend.tripHandling.cancelledTrips }

        // MainActivity's reasons fragment is looked up by its class name used as the tag.
        val reasons = activity.supportFragmentManager
            .findFragmentByTag(TripCancellationReasonsFragment::class.java.name) as TripCancellationReasonsFragment
        val options = await {
            reasons.childFragmentManager.findFragmentByTag(TripCancellationReasonsFragment.CANCELLATION_REASONS_DIALOG)
                ?.view?.findViewById<RecyclerView>(R.id.optionsList)
        }
        // Position 0 is the only offered reason, "too-late".
        await { options.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        waitFor { backend.cancellationReasons.feedback.isNotEmpty() }
        // single() fails if more or fewer than one feedback was sent, and the reason must be
        // present.
        val reason = backend.cancellationReasons.feedback.single().reason!!
        assertEquals("trip-1", reason.trip_id)
        assertEquals("too-late", reason.selected_key)
    }
}
