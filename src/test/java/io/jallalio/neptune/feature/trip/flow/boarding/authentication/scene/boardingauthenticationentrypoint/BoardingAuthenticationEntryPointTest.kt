/*
 * Builds the component directly, signs in and turns simple boarding on in the config. It then
 * publishes a manually driven trip that is walking to pickup, together with a boarding request
 * that disallows simple authentication. After polling, the entry point's view model is created
 * from the component. Its view state's replay cache must then hold NavigateUp.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint

import androidx.test.core.app.ApplicationProvider
import app.boarding.features.SIMPLE_BOARDING_ENABLED
import app.config.ConfigImpl
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.airportTrip
import testing.await
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.viewModel
import testing.signIn

/**
 * The boarding authentication's entry point (its view model from the view-model component)
 * leaves at once when the trip's request does not allow simple boarding while simple boarding is
 * the app's way, rather than opening a scene that could not authenticate.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingAuthenticationEntryPointTest {

    /**
     * Started inside the test, not at construction.
     */
    private val backend = LocalBackend()
    private lateinit var component: SingletonComponentImpl

    @After
    fun tearDown() {
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun aRequestWithoutSimpleBoardingLeavesTheEntryPoint() {
        backend.start()
        // The flag is set before the trip is published and before the view model is made.
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        (component.configProviderProvider.get() as ConfigImpl).put(SIMPLE_BOARDING_ENABLED, true, sharedPrefs = false, isSync = true)
        val trip = airportTrip(ExecutionStatus.EXECUTION_STATUS_WALK_TO_PICKUP, Vehicle(id = "v1", label = "HH-NE 7", fixed = true))
            .copy(driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL)
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        // simpleAuthentication = false is what sends the entry point up. The scene test makes the
        // same request without it and reaches simple boarding.
        backend.boarding.request("trip-1", simpleAuthentication = false)
        component.pollStoredMessages(500L)

        // Created after polling, so the trip and its request are already in the app.
        val viewModel = component.viewModel<BoardingAuthenticationEntryPointViewModel>()

        // firstOrNull reads the replayed state without collecting. The lambda yields null until a
        // state is there.
        assertEquals(BoardingAuthenticationEntryPointViewModel.ViewState.NavigateUp, await { viewModel.viewState.replayCache.firstOrNull() })
    }
}
