package app.tripmap

import android.Manifest
import androidx.fragment.app.commitNow
import app.config.ConfigImpl
import app.di.ComponentTestApp
import app.guidance.config.GuidanceConfigKeys
import backend.LocalBackend
import brarora.DynamicBraroRaInfo
import com.google.android.gms.location.LocationServices
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.waitFor

/**
 * Before pickup, with the proximity setting on, a customer near the walk from the origin to
 * the pickup stop gets the walking path to the stop from the backend's directions; walking out of
 * the threshold stops the guidance. The walk is routed again only once the customer strays farther
 * than the rerouting threshold from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PickupGuidanceTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun tearDown() {
        scope.cancel()
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    private fun moveTo(lat: Double, lon: Double) =
        LocationServices.getFusedLocationProviderClient(app!!).setDeviceLocation(android.location.Location("test").apply { latitude = lat; longitude = lon })

    /** The main screen's trip map over a committed trip before pickup, the proximity setting on; the pickup guidance's states. */
    private fun tripMapBeforePickup(lat: Double, lon: Double): StateFlow<DynamicBraroRaInfo?> {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        (component.configProviderProvider.get() as ConfigImpl).writeSlot(GuidanceConfigKeys.pickupProximityEnabled, true, true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        component.locationViewModelProvider.get().clearLocation("pickup-guidance")
        moveTo(lat, lon)
        val guidance = GuidanceFlowFactory(component.dynamicBraroRaManager, component.defaultDispatcher)
            .guidanceStates().stateIn(scope, SharingStarted.Eagerly, null)
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).encodeByteString()))
        component.pollStoredMessages(500L)
        component.zenteVanStateRepositoryProvider.get().setZenteVanState(ZenteVanState.BoardingPass.BeforePickup)
        activity.supportFragmentManager.commitNow { add(android.R.id.content, TripMapFragment()) }
        return guidance
    }

    @Test
    fun guidanceToThePickupFollowsTheCustomersDistance() {
        // Between the origin (53.55, 9.99) and the pickup stop (53.551, 9.991).
        val guidance = tripMapBeforePickup(53.5505, 9.9905)

        val info = await { guidance.value }
        assertEquals("trip-1", info.tripId)
        assertEquals(listOf(Location(53.5505, 9.9905), Location(53.551, 9.991)), info.path)
        assertEquals(46L, info.dallaToSeconds)

        // About 1 km north of the pickup stop.
        moveTo(53.56, 9.991)
        waitFor { guidance.value == null }
    }

    @Test
    fun theWalkIsRoutedAgainOnlyWhenTheCustomerStraysFromIt() {
        val guidance = tripMapBeforePickup(53.5505, 9.9905)
        await { guidance.value }

        // Halfway along the path: no new route.
        moveTo(53.55075, 9.99075)
        waitFor { app!!.component.locationViewModelProvider.get().location?.lat == 53.55075 }
        // About 57 m off the path (rerouting threshold 20 m), still near the walk to the pickup.
        moveTo(53.5505, 9.9915)
        assertEquals(listOf(Location(53.5505, 9.9915), Location(53.551, 9.991)), await { guidance.value?.path?.takeIf { it.first().lon == 9.9915 } })
        // (The trip map's walking routes ask for directions too: only the guidance starts at the customer.)
        assertEquals(0, backend.directions.requests.count { it.start?.lat == 53.55075 })
    }
}
