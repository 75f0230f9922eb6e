package app.boarding

import androidx.test.core.app.ApplicationProvider
import app.config.ConfigImpl
import app.di.SingletonComponentImpl
import app.trip.boarding.BoardingState
import backend.LocalBackend
import config.pusher.PusherConfig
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
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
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
        backend.storedMessages.publish(
            Publish(
                namespace = "trip-experience", producer_id = "tripx-pass-app-backend", schema = "trip-info",
                correlation_id = "t1", seq_nr = 1,
                payload = Envelope(payload = trip.encodeByteString()).encodeByteString(),
            ),
        )
        backend.boarding.request("trip-7")

        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val config = component.configProviderProvider.get() as ConfigImpl
        config.writeSlot(PusherConfig.httpFallbackEnabled, true, true)
        config.writeSlot(PusherConfig.httpFallbackThresholdMillis, 0L, true)
        config.writeSlot(PusherConfig.httpFallbackPollingFrequencyMillis, 1000L, true)
        component.pusherConfigActionsProvider.get().maintain()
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
