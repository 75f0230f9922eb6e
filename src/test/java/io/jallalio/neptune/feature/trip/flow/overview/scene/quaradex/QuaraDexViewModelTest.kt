/*
 * Starts the local backend, builds a signed-in component with no activity, publishes a committed
 * airport trip and lets the component poll it before the view model is created. The sheet's view
 * state must become BeforePickup, with the repository's state at BoardingPass.BeforePickup; a
 * boarded trip published with the next sequence number must then turn the view state into Ride.
 * tearDown stops the pusher and closes the backend.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.airportTrip
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.viewModel
import testing.waitFor
import testing.signIn

/**
 * The trip sheet's view model (made by the app's view-model component) follows the active
 * trip the pusher publishes: a committed trip with its stops shows the before-pickup sheet, a
 * boarded one the ride sheet.
 */
@RunWith(RobolectricTestRunner::class)
class QuaraDexViewModelTest {

    private val backend = LocalBackend()
    /**
     * Set in the test before any publishing, and read again in tearDown.
     */
    private lateinit var component: SingletonComponentImpl

    @After
    fun tearDown() {
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun theSheetFollowsTheActiveTrip() {
        backend.start()
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        // Sequence number 1; the boarded update uses 2.
        publishTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED, 1)
        // Fetches the stored message, so the committed trip is there before the view model is
        // created.
        component.pollStoredMessages(500L)

        // Created only after the first trip has been polled.
        val viewModel = component.viewModel<QuaraDexViewModel>()

        waitFor { viewModel.viewState.value is QuaraDexViewModel.ViewState.BeforePickup }
        // The view model's state and the repository's state agree on before pickup.
        assertEquals(ZenteVanState.BoardingPass.BeforePickup, component.zenteVanStateRepositoryProvider.get().zenteVanState.value)

        // This update is not polled by hand; the wait relies on the component's own polling to
        // pick it up.
        publishTrip(ExecutionStatus.EXECUTION_STATUS_BOARDED, 2)
        waitFor { viewModel.viewState.value is QuaraDexViewModel.ViewState.Ride }
    }

    private fun publishTrip(status: ExecutionStatus, seqNr: Long) {
        // Wraps the encoded airport trip with the given status in a trip info message with
        // sequence number seqNr.
        backend.storedMessages.publish(tripInfoMessage(seqNr, airportTrip(status).encodeByteString()))
    }
}
