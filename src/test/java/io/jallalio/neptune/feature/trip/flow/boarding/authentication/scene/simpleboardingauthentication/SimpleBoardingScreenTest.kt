/*
 * Publishes trip-9 and its boarding request before the component exists, then builds and signs in
 * the component, polls, and creates the simple boarding view model. It waits for Idle before going
 * on. The test removes the request from the backend and clicks authenticate, then waits until
 * viewActions holds a different event object. That event must be ShowError, and the state must be
 * Idle again with the trip and label. No trip may be confirmed.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import java.time.Instant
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
 * The simple boarding screen's view model (view-model component, over the rendezvous state):
 * a request gone at the backend shows the error, and the screen can be used again.
 */
@RunWith(RobolectricTestRunner::class)
class SimpleBoardingScreenTest {

    /**
     * Started inside the test, before the trip is published.
     */
    private val backend = LocalBackend()
    private lateinit var component: SingletonComponentImpl

    @After
    fun tearDown() {
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun aRequestGoneAtTheBackendShowsTheErrorAndTheScreenCanBeUsedAgain() {
        backend.start()
        // Built in full rather than from airportTrip, under its own id. Pickup runs 1000–1300 and
        // delivery 2000–2300 epoch seconds, each range 300 seconds long.
        val trip = TripInfo(
            trip_id = "trip-9",
            service_area_uuid = "hamburg",
            seat_info = SeatInfo(seats = 1),
            origin = NamedLocation(Location(53.55, 9.99), "Jungfernstieg 1"),
            destination = NamedLocation(Location(53.56, 10.0), "Mundsburg 2"),
            pickup_time_range = TimeRange(Instant.ofEpochSecond(1000), Instant.ofEpochSecond(1300)),
            delivery_time_range = TimeRange(Instant.ofEpochSecond(2000), Instant.ofEpochSecond(2300)),
            execution_status = ExecutionStatus.EXECUTION_STATUS_WALK_TO_PICKUP,
            vehicle = Vehicle(id = "v1", label = "HH-NE 7", fixed = true),
            driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL,
        )
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        backend.boarding.request("trip-9")
        // Built after publishing, so its first poll finds both the trip and the request.
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        component.pollStoredMessages(500L)
        val viewModel = component.viewModel<SimpleBoardingAuthenticationViewModel>()
        // The click is only made once the view model is Idle for the trip.
        waitFor { viewModel.state.value is SimpleBoardingAuthenticationViewModel.ViewState.Idle }

        // The request expires at the backend before the passenger confirms.
        backend.boarding.requested.remove("trip-9")
        // Keeps the current event object for the identity check below.
        val before = viewModel.viewActions.value
        viewModel.onAuthenticateButtonClicked()

        // !== compares identity, so a new event counts even if it equals the old one.
        waitFor { viewModel.viewActions.value !== before }
        var action: SimpleBoardingAuthenticationViewModel.ViewAction? = null
        // consume hands over the content into action.
        viewModel.viewActions.value!!.consume { action = it }
        assertEquals(SimpleBoardingAuthenticationViewModel.ViewAction.ShowError(), action)
        // Idle again with the same trip and label, so the screen can be used again.
        assertEquals(SimpleBoardingAuthenticationViewModel.ViewState.Idle("trip-9", "HH-NE 7"), viewModel.state.value)
        // Nothing is confirmed, because the backend no longer had the request.
        assertEquals(emptySet<String>(), backend.boarding.confirmedTrips)
    }
}
