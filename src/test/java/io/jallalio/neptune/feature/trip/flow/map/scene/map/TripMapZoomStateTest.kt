package io.jallalio.neptune.feature.trip.flow.map.scene.map

import android.Manifest
import android.os.Looper
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import app.map.items.MapGestureMode
import app.trip.waypoints.LockState
import app.trip.waypoints.LockStatus
import backend.LocalBackend
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.mainMapFragment
import testing.pollStoredMessages
import testing.tripInfoMessage

/**
 * Before pickup, with the customer's location known, the trip map's zoom state locks the
 * camera on the customer: the main screen's map frames the customer and the pickup stop and follows
 * the customer as they walk, until a move by gesture releases the lock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripMapZoomStateTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun cameraFollowsTheCustomerWhileLockedOnThem() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        component.mapConfigurationRepositoryProvider.get().apply {
            setState(MapGestureMode.Enabled.All)
            setLoading(true)
        }
        // The device has a fix, and the app listens to it as its start screen does.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = LocationServices.getFusedLocationProviderClient(activity)
        fun walkTo(lat: Double, lon: Double) = device.setDeviceLocation(android.location.Location("test").apply { latitude = lat; longitude = lon })
        walkTo(53.545, 9.985)
        component.locationViewModelProvider.get().clearLocation("TripMapZoomStateTest")
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).encodeByteString()))
        component.pollStoredMessages(500L)
        await { component.tripInfoSourceProvider.get().publishedData.value }
        component.zenteVanStateRepositoryProvider.get().setZenteVanState(ZenteVanState.BoardingPass.BeforePickup)
        val tripMap = TripMapFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, tripMap) }
        val mapFragment = activity.mainMapFragment()
        val googleMap = mapFragment.googleMap!!
        // The map takes the last of zoom requests close together (after 5 ms): the clock moves on.
        fun framed(center: LatLng): LatLng? {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            return googleMap.cameraPosition.target.takeIf {
                Math.abs(it.latitude - center.latitude) < 1e-6 && Math.abs(it.longitude - center.longitude) < 1e-6
            }
        }

        await { component.tripMapStateRepositoryProvider.get().lockState.value.takeIf { it == LockState.LockedByLocationFinder } }
        // The zoom button shows the lock.
        await { tripMap.viewModel.viewState.value?.zoomButtonState as? LockStatus.Locked }
        // The customer and the pickup stop (53.551, 9.991).
        await { framed(LatLng(53.548, 9.988)) }

        walkTo(53.56, 9.97)
        await { framed(LatLng(53.5555, 9.9805)) }
        assertEquals(LockState.LockedByLocationFinder, component.tripMapStateRepositoryProvider.get().lockState.value)

        // A move by gesture releases the lock: the camera no longer follows the customer.
        mapFragment.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        await { tripMap.viewModel.viewState.value?.zoomButtonState as? LockStatus.Unlocked }
        assertEquals(LockState.Unlocked, component.tripMapStateRepositoryProvider.get().lockState.value)
        walkTo(53.54, 9.96)
        await { component.locationViewModelProvider.get().location?.takeIf { it.lat == 53.54 } }
        repeat(10) { Thread.sleep(20); framed(LatLng(53.5555, 9.9805)) }
        assertNotNull(framed(LatLng(53.5555, 9.9805)))
        activity.supportFragmentManager.commitNow { remove(tripMap) }
    }
}
