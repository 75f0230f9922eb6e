/*
 * Runs the trip cancel screen's view model against a local backend, from booking to a reported
 * cancellation. The test fills the backend with a service area, a vehicle group and one
 * cancellation reason. It books a trip through the app's own request use case and booking
 * repository. Trip info messages are published to the backend's stored messages, committed with
 * sequence number 1 and cancelled with 2, and reach the app through polling. Each step waits for
 * the view model's separate state flows, and tearDown needs `component`, which the test assigns
 * after starting the backend.
 */
package io.jallalio.neptune.feature.trip.flow.cancel.scene

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.BookingEndpoints
import backend.LocalBackend
import cancelstatus.TripCancelStatus
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location as ContractLocation
import io.jallalio.neptune.contract.model.NamedLocation as ContractNamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.fees.client.model.CancellationFeeVariant
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo as ContractSeatInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.viewModel
import testing.waitFor
import testing.signIn

/**
 * The cancel screen's view model (made by the app's view-model component) offers the
 * cancellation of the active trip, cancels it at the local backend, hands the trip to the
 * cancellation reasons, and returns to idle once the trip info reports the trip cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class TripCancelScreenTest {

    /**
     * One backend per test instance; it is filled with data first and started only inside the
     * test.
     */
    private val backend = LocalBackend()
    /**
     * Assigned in the test after the backend starts; tearDown reads it unconditionally.
     */
    private lateinit var component: SingletonComponentImpl

    @After
    fun tearDown() {
        // Runs before the backend is closed, so the app's pusher setup is torn down while the
        // backend it talks to is still open.
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun theActiveTripIsCancelledFromTheCancelScreen() {
        // Four corners as latitude/longitude pairs spanning 53.5–53.7 by 9.9–10.1; both trip
        // points, (53.55, 9.99) and (53.63, 9.99), fall inside this box.
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        // Its service area id "hamburg" matches the area added above, so the group serves the
        // requested trip.
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        // One reason is enough for the reasons repository to have something to offer after the
        // cancellation.
        backend.cancellationReasons.reasons += FeedbackOption(key = "too-late", text = mapOf("en" to "Too late"))
        // Started only after areas, groups and reasons are in place, so the backend serves them
        // from its first request.
        backend.start()
        // The component is built on the test application context and signed in before any booking
        // call.
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        // The booking calls suspend, so they run blocking on the test thread, and the block yields
        // the new trip's id.
        val tripId = runBlocking {
            // The cast throws if the request does not succeed, which fails the test at this point.
            val offers = component.requestTripUseCase().requestTrip(
                ContractNamedLocation(ContractLocation(53.55, 9.99), "Jungfernstieg"),
                ContractNamedLocation(ContractLocation(53.63, 9.99), "Airport"),
                ContractSeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
            ) as RequestTripResult.Success
            // Orders the first of the returned offers for the same trip request.
            component.bookingRepositoryProvider.get().orderTrip(OrderTrip(offers.tripRequest, offers.offers.first()))
            offers.tripRequest.tripId
        }
        // Sequence number 1 carries the committed state that the cancel screen needs to offer
        // cancellation.
        publishTrip(tripId, ExecutionStatus.EXECUTION_STATUS_COMMITTED, 1)
        // Pulls the published message into the app before the view model is created.
        component.pollStoredMessages(500L)

        val viewModel = component.viewModel<TripCancelViewModel>()

        // The info and the button come from separate flows: wait for both.
        waitFor { viewModel.cancellationInfoState.value is TripCancelStatus.Progress.Cancelling && viewModel.buttonState.value is TripCancelViewModel.CancelButtonState.Available }
        // A freshly booked, committed trip is expected to cancel with the free fee variant.
        assertEquals(TripCancelStatus.Progress.Cancelling(tripId, CancellationFeeVariant.Free), viewModel.cancellationInfoState.value)
        assertEquals(TripCancelViewModel.CancelButtonState.Available(true, false), viewModel.buttonState.value)

        // The cancel button's click starts the cancellation; the free dialog's confirmation cancels.
        viewModel.cancelTripState.value = TripCancelViewModel.CancelTripState.Initialized(tripId)
        // The Initialized state set just above takes the place of the button click, and cancelTrip
        // acts on that trip id.
        viewModel.cancelTrip()
        // Waits until the backend has recorded the cancellation of exactly this trip id.
        waitFor { tripId in backend.tripHandling.cancelledTrips }
        // After the cancellation the button flips from Available(true, false) to Available(false,
        // true).
        waitFor { viewModel.buttonState.value == TripCancelViewModel.CancelButtonState.Available(false, true) }
        // The reasons screen waits for the cancelled trip off the main thread, as the app's does.
        val reasons = component.tripCancellationReasonsRepository
        // The deferred is polled through isCompleted instead of awaited, so the test thread itself
        // never blocks on it.
        val offered = CoroutineScope(Dispatchers.IO).async { reasons.getTripCancellationReasons() }
        waitFor { offered.isCompleted }
        // The repository now holds the cancelled trip's id, which shows the view model handed the
        // trip on.
        assertEquals(tripId, reasons.tripId)

        // Sequence number 2 is higher than the committed message's 1 and reports the trip as
        // cancelled.
        publishTrip(tripId, ExecutionStatus.EXECUTION_STATUS_CANCELLED, 2)
        // All three flows must reach their final values together; checking them one by one could
        // pass on a state that is still changing.
        waitFor { viewModel.cancelTripState.value == TripCancelViewModel.CancelTripState.Idle && viewModel.cancellationInfoState.value is TripCancelStatus.Progress.Succeeded && viewModel.buttonState.value == TripCancelViewModel.CancelButtonState.NotAvailable }
        assertEquals(TripCancelStatus.Progress.Succeeded(tripId), viewModel.cancellationInfoState.value)
    }

    /**
     * Builds a trip info proto whose origin and destination match the booked request, and
     * publishes it with the given status and sequence number.
     */
    private fun publishTrip(tripId: String, status: ExecutionStatus, seqNr: Long) {
        // A single Instant keeps both ranges relative to the same moment: pickup 600–900 s (10–15
        // min) ahead, delivery 1800–2100 s (30–35 min) ahead.
        val now = Instant.now()
        val trip = TripInfo(
            trip_id = tripId,
            service_area_uuid = "hamburg",
            seat_info = SeatInfo(seats = 1),
            origin = NamedLocation(Location(53.55, 9.99), "Jungfernstieg"),
            destination = NamedLocation(Location(53.63, 9.99), "Airport"),
            pickup_time_range = TimeRange(now.plusSeconds(600), now.plusSeconds(900)),
            delivery_time_range = TimeRange(now.plusSeconds(1800), now.plusSeconds(2100)),
            execution_status = status,
            driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL,
        )
        // The encoded proto bytes are wrapped with their sequence number before they go to the
        // backend's stored messages.
        backend.storedMessages.publish(tripInfoMessage(seqNr, trip.encodeByteString()))
    }
}
