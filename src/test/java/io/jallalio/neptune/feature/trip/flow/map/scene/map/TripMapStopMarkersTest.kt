/*
 * Follows a committed trip through boarding on the main map. A committed trip is published and
 * polled, the state is forced to before-pickup, and the trip map is added. The test then waits for
 * markers at the pickup stop, the delivery stop and the origin. It also waits for the two walking
 * polylines, each matched by its exact two-point path. Publishing a boarded trip must remove the
 * pickup marker and the walk from the origin to the pickup stop. The delivery marker and the walk
 * from the delivery stop to the destination must stay.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.map

import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import app.map.items.MapGestureMode
import backend.LocalBackend
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.mainMapFragment
import testing.pollStoredMessages
import testing.tripInfoMessage

/**
 * Before pickup, the main screen's map shows the trip's pickup and drop-off stop markers,
 * the trip's origin as a minimised marker and, once the backend's walking directions arrive, the
 * walks from the origin to the pickup stop and from the drop-off stop to the destination; once
 * riding, the pickup marker and its walk go.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripMapStopMarkersTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun stopMarkersAndWalkingRoutesFollowTheTrip() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        component.mapConfigurationRepositoryProvider.get().apply {
            setState(MapGestureMode.Enabled.All)
            setLoading(true)
        }
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).encodeByteString()))
        component.pollStoredMessages(500L)
        component.zenteVanStateRepositoryProvider.get().setZenteVanState(ZenteVanState.BoardingPass.BeforePickup)
        val tripMap = TripMapFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, tripMap) }
        val googleMap = activity.mainMapFragment().googleMap!!
        fun markerAt(position: LatLng) =
            googleMap.addedObjects.filterIsInstance<Marker>().firstOrNull { !it.isRemoved && it.position == position }
        // A walk counts only if its live polyline is exactly these two points in this order, so a
        // reversed path or one with more points does not match.
        fun walk(from: LatLng, to: LatLng) = googleMap.addedObjects.filterIsInstance<Polyline>()
            .firstOrNull { !it.isRemoved && it.points == listOf(from, to) }
        // The test expects the airportTrip trip at these positions: each stop lies 0.001 degrees
        // north and 0.001 degrees east of its end point. For example, the pickup at 53.551, 9.991
        // sits beside the origin at 53.55, 9.99.
        val origin = LatLng(53.55, 9.99)
        val pickup = LatLng(53.551, 9.991)
        val delivery = LatLng(53.631, 9.991)
        val destination = LatLng(53.63, 9.99)

        await { markerAt(pickup) }
        await { markerAt(delivery) }
        assertNotNull(await { markerAt(origin) })
        await { walk(origin, pickup) }
        await { walk(delivery, destination) }

        // Boarded: the trip state moves on to the ride.
        backend.storedMessages.publish(tripInfoMessage(2, airportTrip(ExecutionStatus.EXECUTION_STATUS_BOARDED).encodeByteString()))
        component.pollStoredMessages(500L)
        // Both conditions form one boolean, and takeIf turns false into null, so await returns
        // only when the pickup marker and its walk are both gone.
        await { (walk(origin, pickup) == null && markerAt(pickup) == null).takeIf { it } }
        // Boarding must leave the delivery side unchanged.
        assertNotNull(markerAt(delivery))
        assertNotNull(walk(delivery, destination))
        activity.supportFragmentManager.commitNow { remove(tripMap) }
    }
}
