/*
 * Drives trip requests, ordering and prebooking cancellation through the repositories of the app's
 * DI component, against LocalBackend's booking endpoints. setUp seeds one service area and one
 * vehicle group serving it, starts the backend and signs in, in that order, so every test sees a
 * configured backend and an authenticated component. The request helper fixes the origin and lets
 * each test vary seats, destination or time.
 */
package app.obmeria

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.BookingEndpoints
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.model.SelectedTime
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

/**
 * At the service level: the app's component builds the booking repositories; a
 * prebooking is cancelled once, and requests outside the service area or its seats are refused.
 */
@RunWith(RobolectricTestRunner::class)
class BookingFlowTest {

    private val backend = LocalBackend()
    private lateinit var component: SingletonComponentImpl

    /**
     * Both points lie inside the area seeded in setUp: latitude 53.5 to 53.7, longitude 9.9 to
     * 10.1.
     */
    private val origin = NamedLocation(Location(53.55, 9.99), "Jungfernstieg")
    private val destination = NamedLocation(Location(53.63, 9.99), "Airport")
    private val twoAdults = SeatInfo(2, 0, 2, 0, 0, 0)

    @Before
    fun setUp() {
        // The area is the rectangle given by these four corner points.
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        // This is the only vehicle group, with 6 seats and 2 child seats, serving just the hamburg
        // area. The seat test below depends on these limits.
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, child_seats = 2, service_areas = listOf("hamburg"))
        backend.start()
        // signIn runs on the fresh component so the booking calls carry a signed-in customer.
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Extended walking time stays off for every request.
     */
    private suspend fun request(seats: SeatInfo = twoAdults, to: NamedLocation = destination, time: SelectedTime = SelectedTime.None) =
        component.requestTripUseCase().requestTrip(origin, to, seats, extendedWalkingTime = false, selectedTime = time)

    @Test
    fun aPrebookedTripIsCancelledOnce() = runBlocking {
        // A departure one day ahead makes the result a prebooking, as the next assertion checks.
        val departure = Instant.now().plus(Duration.ofDays(1))
        val offers = request(time = SelectedTime.SelectedDeparture(departure)) as RequestTripResult.Success
        assertTrue(offers.isPrebooking)
        // The single offer's pickup range starts exactly at the chosen departure.
        assertEquals(departure, offers.offers.single().pickupTimeRange.start)
        val repository = component.bookingRepositoryProvider.get()
        // The trip is ordered from its request and single offer before it is cancelled.
        assertEquals(OrderTripResult.Success, repository.orderTrip(OrderTrip(offers.tripRequest, offers.offers.single())))

        val cancel = PrebookingCancelTrip(offers.tripRequest.tripId)
        assertEquals(PrebookingCancelTripResult.Success, repository.cancelPrebooking(cancel))
        // A second cancel with the same trip id reports not found, so a cancelled prebooking
        // cannot be cancelled again.
        assertEquals(PrebookingCancelTripResult.Error.TripToCancelNotFound, repository.cancelPrebooking(cancel))
    }

    @Test
    fun requestsOutsideTheAreaOrSeatsAreRefused() = runBlocking {
        val outside = NamedLocation(Location(52.52, 13.40), "Berlin")
        // Berlin lies outside the seeded rectangle, so the request is refused with this error
        // type; otherwise the cast fails the test.
        val refused = request(to = outside) as RequestTripResult.Error.NotWithinServiceArea
        // The mapper turns the error into a message whose title resource resolves to the English
        // text checked below.
        val message = app.zalronor.RequestTripErrorMapperImpl().toErrorMessage(refused)
        assertEquals("Outside the service area", ApplicationProvider.getApplicationContext<android.content.Context>().getString(message.titleResId))
        // This asks for 7 where twoAdults asks for 2, which is more than the van group's 6 seats.
        // The destination stays inside the area.
        assertTrue(request(seats = SeatInfo(5, 2, 7, 0, 0, 0)) is RequestTripResult.Error.NotWithinSeatsRange)
    }
}
