package app.boarding

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.trip.boarding.BoardingState
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import gallenia.BoardingAuthenticationRequest
import gallenia.BoardingAuthenticationResult
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.pollStoredMessages
import testing.tripInfoMessage

/**
 * Job 15: the backend asks for boarding authentication over the pusher (stored-messages
 * fallback), the app shows the boarding state of its trip and authenticates it; the
 * confirmation comes back over the pusher, and a trip without an open request is refused.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingTest {

    private val backend = LocalBackend()
    private lateinit var component: SingletonComponentImpl

    @After
    fun tearDown() {
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun requestedBoardingIsAuthenticatedAndConfirmed() = runBlocking {
        backend.start()
        val trip = TripInfo(
            trip_id = "trip-7",
            service_area_uuid = "hamburg",
            seat_info = SeatInfo(seats = 1),
            origin = NamedLocation(Location(53.55, 9.99), "Jungfernstieg 1"),
            destination = NamedLocation(Location(53.56, 10.0), "Mundsburg 2"),
            pickup_time_range = TimeRange(Instant.ofEpochSecond(1000), Instant.ofEpochSecond(1300)),
            delivery_time_range = TimeRange(Instant.ofEpochSecond(2000), Instant.ofEpochSecond(2300)),
            execution_status = ExecutionStatus.EXECUTION_STATUS_WALK_TO_PICKUP,
            vehicle = Vehicle(id = "v1", label = "HH-NE 42", fixed = true),
            driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL,
        )
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        backend.boarding.request("trip-7")

        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        component.pollStoredMessages(1000L)
        val status = component.boardingStatusFlow().observeBoardingStatus()

        val requested = withTimeout(60_000) { status.first { it is BoardingState.Requested } }
        assertEquals(BoardingState.Requested("trip-7", "HH-NE 42", null, true), requested)

        val authenticator = component.boardingAuthenticationRepositoryProvider.get()
        assertEquals(BoardingAuthenticationResult.Success, authenticator.authenticate(BoardingAuthenticationRequest("trip-7")))
        assertTrue("trip-7" in backend.boarding.confirmedTrips)
        assertEquals(
            BoardingState.Confirmed("trip-7", "HH-NE 42"),
            withTimeout(60_000) { status.first { it is BoardingState.Confirmed } },
        )

        // The request is used up: authenticating again is refused as expired.
        assertEquals(BoardingAuthenticationResult.Error.Expired, authenticator.authenticate(BoardingAuthenticationRequest("trip-7")))
    }
}
