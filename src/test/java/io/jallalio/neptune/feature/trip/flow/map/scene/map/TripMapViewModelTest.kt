/*
 * Tests the trip map view model without any activity or fragment. The singleton component is built
 * by hand from the application context, signs in, and creates the view model. The first test feeds
 * a committed trip with a fixed vehicle and checks the view state's vehicle, navigate and zoom
 * buttons. It then checks the locked state after a vehicle-button tap and the navigation-dialog
 * event after a next-stop tap. The second test checks that each area-finder tap switches the
 * button between pickup and drop-off and sets the map zoom to bounds around that side's stop and
 * end point.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.map

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.map.items.MapZoomState
import app.trip.waypoints.LockStatus
import app.trip.waypoints.NavigationTarget
import app.trip.waypoints.SheetVisibility
import app.trip.waypoints.TripDisplayState
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The trip map's view model (made by the app's view-model component) shows the fixed
 * vehicle of a committed trip before pickup, follows it once the vehicle button is tapped, and
 * offers the walk to the pickup stop.
 */
@RunWith(RobolectricTestRunner::class)
class TripMapViewModelTest {

    private val backend = LocalBackend()
    /**
     * Assigned inside each test after the backend has started.
     */
    private lateinit var component: SingletonComponentImpl
    /**
     * Held so tearDown can cancel the view model's scope; it stays null if a test fails before
     * creating it.
     */
    private var viewModel: TripMapViewModel? = null

    @After
    fun tearDown() {
        // The scope is cancelled first, so the view model's coroutines stop before the pusher and
        // the backend are shut down.
        viewModel?.viewModelScope?.cancel()
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun vehicleShownFollowedAndWalkToPickupOffered() {
        backend.start()
        // The component is made by hand from the application context, and signIn runs on it before
        // any trip is published.
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val vehicle = Vehicle(id = "v1", label = "HH-NP 42", fixed = true)
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED, vehicle).encodeByteString()))
        component.pollStoredMessages(500L)
        component.zenteVanStateRepositoryProvider.get().setZenteVanState(ZenteVanState.BoardingPass.BeforePickup)
        val map = component.viewModel<TripMapViewModel>().also { viewModel = it }

        // The vehicle and zoom buttons each follow the camera lock on their own: the first state with the
        // vehicle may still hold the zoom button of the lock before it was set (hidden).
        val shown = await { map.viewState.value?.takeIf { it.vehicleButtonState is TripDisplayState.FixedAndUnlocked && it.zoomButtonState != LockStatus.Hidden } }
        // The label comes from the trip's vehicle, and the navigate button targets the pickup
        // stop, since the state is before pickup.
        assertEquals("HH-NP 42", (shown.vehicleButtonState as TripDisplayState.FixedAndUnlocked).vehicleLabel)
        assertTrue(shown.navigateButtonState is NavigationTarget.NavigateToPickUp)
        assertTrue(shown.zoomButtonState is LockStatus.Unlocked)

        // After the tap, the vehicle button must move from fixed-and-unlocked to fixed-and-locked.
        map.vehicleButtonClicked()
        await { map.viewState.value?.vehicleButtonState as? TripDisplayState.FixedAndLocked }

        map.onNextStopClicked()
        // consume hands the event's content to the lambda, and the local a carries it out, so
        // await gets a non-null value once an event is there.
        val event = await { map.events.value?.let { e -> var a: Any? = null; e.consume { a = it }; a } }
        assertTrue(event is TripMapViewModel.ViewEvent.ShowNavigationAppGoogleMapsDialog)
    }

    @Test
    fun areaFinderZoomsToTheDeliveryThenThePickupWhileTheTripIsCommitted() {
        backend.start()
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).encodeByteString()))
        component.pollStoredMessages(500L)
        // The trip itself is committed, while the flow state is forced to ad-hoc waiting for
        // commitment.
        component.zenteVanStateRepositoryProvider.get().setZenteVanState(ZenteVanState.WaitingForTripCommitment.AdHoc)
        val map = component.viewModel<TripMapViewModel>().also { viewModel = it }
        val zoom = component.mapZoomRepositoryProvider.get().getConfigFlow()
        // Gives the zoom bounds as (lat, lon) pairs, or null unless the zoom configuration is a
        // zoom-to-bounds state.
        fun zoomedTo() = (zoom.value as? MapZoomState.ZoomToBounds)?.bounds?.map { it.lat to it.lon }
        // The trip arrives by polling; a tap before it has arrived has no areas to zoom to.
        await { component.tripInfoSourceProvider.get().publishedData.value }

        // Before the first tap the button shows the pickup side. One tap moves it to drop-off, and
        // the zoom bounds then hold the delivery stop (53.631, 9.991) and the destination (53.63,
        // 9.99).
        await { map.viewState.value?.areaFinderButtonState as? SheetVisibility.PickupVisibility }
        map.onAreaFinderClicked()
        await { map.viewState.value?.areaFinderButtonState as? SheetVisibility.DropOffVisibility }
        assertEquals(listOf(53.631 to 9.991, 53.63 to 9.99), await { zoomedTo() })

        map.onAreaFinderClicked()
        await { map.viewState.value?.areaFinderButtonState as? SheetVisibility.PickupVisibility }
        // The takeIf on a first latitude below 53.6 skips the drop-off bounds left over from the
        // first tap, which start at 53.631. The pickup bounds start with the origin at 53.55.
        assertEquals(listOf(53.55 to 9.99, 53.551 to 9.991), await { zoomedTo()?.takeIf { it.first().first < 53.6 } })
    }
}
