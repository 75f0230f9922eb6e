/*
 * Runs the app's singleton component directly against a local backend, with no activity. It signs
 * in, requests offers for a trip between two named locations, orders the first offer and then
 * cancels that trip twice. The first cancel succeeds and the second is refused as NotCancellable,
 * and the backend lists only that trip as cancelled. The same test then reads the cancellation
 * reasons the backend offers and submits feedback once with an offered key and once with a key
 * that was not offered.
 */
package app.tripcancel2

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.BookingEndpoints
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.client.model.TripCancellationFeedbackResult
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trip.feedback.CancelReasons
import trip.feedback.SubmitResult
import trip.feedback.TripCancellationReasons
import testing.signIn

/**
 * At the service level: a trip booked through the app's component is cancelled through its
 * cancel use case at the local backend, once, and a reason offered by the backend is given.
 */
@RunWith(RobolectricTestRunner::class)
class CancelTripTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aBookedTripIsCancelledOnce() = runBlocking {
        // The area and vehicle group are added before backend.start() is called. The area spans
        // latitude 53.5 to 53.7 and longitude 9.9 to 10.1, which contains both the origin (53.55,
        // 9.99) and the destination (53.63, 9.99).
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val offers = component.requestTripUseCase().requestTrip(
            NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
            SeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
        ) as RequestTripResult.Success
        component.bookingRepositoryProvider.get().orderTrip(OrderTrip(offers.tripRequest, offers.offers.first()))

        val cancel = component.cancelTripUseCaseProvider.get()
        // The same trip id is used for both calls: the first one returns Success and the repeat
        // returns NotCancellable.
        assertEquals(CancelTripOutcome.Success, cancel.execute(CancelTripRequest(offers.tripRequest.tripId)))
        assertEquals(CancelTripOutcome.Error.NotCancellable, cancel.execute(CancelTripRequest(offers.tripRequest.tripId)))
        assertEquals(setOf(offers.tripRequest.tripId), backend.tripHandling.cancelledTrips)

        // The reason is registered after the cancellation and is the only one, so the offered keys
        // come out as exactly too-late.
        backend.cancellationReasons.reasons += FeedbackOption(key = "too-late", text = mapOf("en" to "Too late"))
        val reasons = component.cancellationReasonsRepositoryProvider.get()
        val offered = reasons.getReasons(TripCancellationReasons(isInExecution = false)) as SubmitResult.Success
        val keys = offered.reasons.map { it.key }
        assertEquals(listOf("too-late"), keys)
        val tripId = offers.tripRequest.tripId
        assertEquals(TripCancellationFeedbackResult.Success, reasons.submitFeedback(CancelReasons.Reason(tripId, "too-late", keys, null, false)))
        // Feedback with the key other, which the backend never offered, comes back as Error.
        assertEquals(TripCancellationFeedbackResult.Error, reasons.submitFeedback(CancelReasons.Reason(tripId, "other", keys, null, false)))
    }
}
