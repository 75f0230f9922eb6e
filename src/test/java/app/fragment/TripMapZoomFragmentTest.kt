package app.fragment

import app.di.ComponentTestApp
import app.map.items.MapZoomState
import backend.LocalBackend
import io.jallalio.neptune.contract.model.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.sheetChild
import testing.tripInfoMessage
import testing.waitFor

/**
 * The trip map's zoom (held by the trip sheet on the app's main screen) frames each boarding pass step of a trip
 * once: before pickup the origin (no customer location) and the pickup stop, during the ride the
 * delivery stop and the destination.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripMapZoomFragmentTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun framesEachBoardingStepOnce() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        val zooms = mutableListOf<MapZoomState.ZoomToBounds>()
        component.mapZoomRepositoryProvider.get().getConfigFlow()
            .onEach { if (it is MapZoomState.ZoomToBounds) zooms += it }.launchIn(scope)
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).encodeByteString()))
        component.pollStoredMessages(500L)

        // The committed trip puts the sheet before pickup, the boarded trip into the ride.
        activity.sheetChild<TripMapZoomFragment>()
        waitFor { zooms.isNotEmpty() }
        assertEquals(MapZoomState.ZoomToBounds(listOf(Location(53.55, 9.99), Location(53.551, 9.991)), 80f), zooms[0])

        backend.storedMessages.publish(tripInfoMessage(2, airportTrip(ExecutionStatus.EXECUTION_STATUS_BOARDED).encodeByteString()))
        waitFor { zooms.size >= 2 }
        assertEquals(listOf(Location(53.631, 9.991), Location(53.63, 9.99)), zooms[1].bounds)
        assertEquals(2, zooms.size)
    }
}
