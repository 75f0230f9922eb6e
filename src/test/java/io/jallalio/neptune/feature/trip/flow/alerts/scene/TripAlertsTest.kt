/*
 * Builds the singleton component directly, with no activity, signs in and polls a committed trip
 * with a fixed vehicle. Only then does it create the alerts view model from the component.
 * One-shot events are read from announceVehicleActions and tripAlertActions by consuming them
 * inside await. The test then publishes an aborted status under a higher sequence number and
 * acknowledges it. tearDown cancels the view model's scope before tearing down the pusher and
 * closing the backend.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import kotlinx.coroutines.cancel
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
import testing.waitFor
import tripinfo.TripEvents
import testing.signIn

/**
 * The in-trip alerts' view model (made by the app's view-model component) announces the
 * fixed vehicle of a committed trip once, and the vehicle's abort of the trip, which the customer
 * acknowledges.
 */
@RunWith(RobolectricTestRunner::class)
class TripAlertsTest {

    /**
     * Not started at construction; the test starts it before building the component.
     */
    private val backend = LocalBackend()
    private lateinit var component: SingletonComponentImpl
    /**
     * Kept only so tearDown can cancel its scope. It stays null if the test stops before creating
     * it.
     */
    private var viewModel: TripAlertsViewModel? = null

    @After
    fun tearDown() {
        // Cancelled first, so the view model's coroutines stop before the pusher and backend go
        // away.
        viewModel?.viewModelScope?.cancel()
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun vehicleAnnouncedThenTripAborted() {
        backend.start()
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        publishTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED, 1)
        component.pollStoredMessages(500L)
        // Created after the first poll, so the committed trip is already in the app when the view
        // model starts.
        val alerts = component.viewModel<TripAlertsViewModel>().also { viewModel = it }

        // The event's content is consumed into a local. The lambda yields null while there is no
        // event yet, or when the event was already consumed, and await keeps trying until then.
        val announced = await { alerts.announceVehicleActions.value?.let { e -> var label: String? = null; e.consume { label = it.vehicleLabel }; label } }
        assertEquals("HH-NP 42", announced)

        // Sequence number 2, above the first message's 1, for the status change.
        publishTrip(ExecutionStatus.EXECUTION_STATUS_ABORTED, 2)
        val action = await { alerts.tripAlertActions.value?.let { e -> var a: Any? = null; e.consume { a = it }; a } }
        // The abort of a trip with a fixed vehicle must arrive as VehicleFixed, carrying the
        // vehicle's label.
        assertEquals(TripAlertsViewModel.TripAlertAction.VehicleAction.VehicleFixed("HH-NP 42"), action)

        // The abort is acknowledged through acknowledgeTripRejection, and it shows up in the
        // cache's set of trips canceled by the backend.
        alerts.acknowledgeTripRejection()
        waitFor { "trip-1" in component.cacheStoreProvider.get().observeValues(TripEvents.tripsCanceledByBackend).value }
    }

    /**
     * Every published trip carries the same fixed vehicle v1 labelled HH-NP 42; only the status
     * and sequence number vary.
     */
    private fun publishTrip(status: ExecutionStatus, seqNr: Long) {
        backend.storedMessages.publish(tripInfoMessage(seqNr, airportTrip(status, Vehicle(id = "v1", label = "HH-NP 42", fixed = true)).encodeByteString()))
    }
}
