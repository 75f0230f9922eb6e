/*
 * Shows the stop areas of a trip that still waits for its stops. The local backend gets a booking
 * area and a matching service area, two debug config flags are switched on, and the service-area
 * cache and session are refreshed. An uncommitted trip is then fed in, with its stops cleared and
 * its stop areas set. With the trip map added, the test expects two ground overlays, each covering
 * one stop area, and one label just south of each area's centre. It also expects the service
 * area's outline and its bounding box as polygons. A committed trip with stops must then remove
 * the overlays and labels.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.map

import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import app.map.items.MapGestureMode
import backend.BookingEndpoints
import backend.LocalBackend
import app.config.ConfigImpl
import app.servicearea2.ServiceAreaFlags
import app.valtezo.ZalroNorFlags
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import java.time.Instant
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.StopArea
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * While a trip waits for its stops, the main screen's map shows the trip's pickup and
 * drop-off areas with their walking-time labels, and with the debug settings on the service area's
 * outline and bounding box; the areas go once the stops are known.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripMapStopAreasTest {

    private val backend = LocalBackend()
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun stopAreasShownUntilTheStopsAreKnown() {
        // The booking area's corners are (latitude, longitude) pairs around the same square as the
        // service area's geometry below.
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        val corner = io.jallalio.protos.sam2.http.v1.Location(53.45, 9.85)
        // The geometry ring is closed, five points with the last equal to the first, in
        // [longitude, latitude] order. top_left and bottom_right describe a looser box, 0.05
        // degrees beyond the ring on every side. default_location reuses that box's south-west
        // corner, held in corner.
        backend.serviceAreas.areas += ServiceArea(
            id = "hamburg", uuid = "hamburg", valid_from = Instant.EPOCH,
            location_attributes = LocationAttributes(
                area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.9,53.5],[10.1,53.5],[10.1,53.7],[9.9,53.7],[9.9,53.5]]]}"""),
                top_left = io.jallalio.protos.sam2.http.v1.Location(53.75, 9.85), bottom_right = io.jallalio.protos.sam2.http.v1.Location(53.45, 10.15),
                default_location = corner,
            ),
            service_parameters = ServiceParameters(max_seats = 6), child_age = ChildAge(min = 0, max = 14),
        )
        backend.start()
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        component.mapConfigurationRepositoryProvider.get().apply {
            setState(MapGestureMode.Enabled.All)
            setLoading(true)
        }
        (component.configProviderProvider.get() as ConfigImpl).apply {
            put(ZalroNorFlags.bookingParametersDisplayServiceAreaOutlines, true, true)
            put(ServiceAreaFlags.displayLooseBoundingBoxesEnabledFlag, true, true)
        }
        // Both the cache and the session are refreshed before the trip map is added.
        component.serviceAreaCacheProvider.get().refresh()
        component.serviceAreaSessionProvider.get().refresh()
        // The pickup area has a single walking duration and the drop-off area a duration range, so
        // both label forms are drawn. Clearing both stops makes this a trip that waits for its
        // stops.
        val areas = airportTrip(ExecutionStatus.EXECUTION_STATUS_UNCOMMITTED).copy(
            pickup_stop = null,
            delivery_stop = null,
            pickup_stop_area = StopArea(Location(53.55, 9.99), 100, StopArea.DallaTo(single_duration = StopArea.DallaTo.SingleDuration(3))),
            delivery_stop_area = StopArea(Location(53.63, 9.99), 200, StopArea.DallaTo(duration_range = StopArea.DallaTo.DurationRange(2, 5))),
        )
        backend.storedMessages.publish(tripInfoMessage(1, areas.encodeByteString()))
        component.pollStoredMessages(500L)
        component.zenteVanStateRepositoryProvider.get().setZenteVanState(ZenteVanState.WaitingForTripCommitment.AdHoc)
        val tripMap = TripMapFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, tripMap) }
        val googleMap = activity.mainMapFragment().googleMap!!
        fun overlays() = googleMap.addedObjects.filterIsInstance<GroundOverlay>().filter { !it.isRemoved }
        // A label sits south of its area's centre, inside the area.
        fun labelsBelow(center: LatLng) = googleMap.addedObjects.filterIsInstance<Marker>().filter {
            // A marker counts only on the centre's exact longitude and within 0.002 degrees south
            // of it. For centre 53.55, a label at 53.549 matches and one at 53.548 does not.
            !it.isRemoved && it.position.longitude == center.longitude &&
                it.position.latitude < center.latitude && it.position.latitude > center.latitude - 0.002
        }

        // Waits for exactly two live overlays. The checks below tell them apart by which centre
        // each overlay's bounds contain, so the order they were added in does not matter.
        val shown = await { overlays().takeIf { it.size == 2 } }
        assertTrue(shown.any { it.bounds.contains(LatLng(53.55, 9.99)) && !it.bounds.contains(LatLng(53.63, 9.99)) })
        assertTrue(shown.any { it.bounds.contains(LatLng(53.63, 9.99)) && !it.bounds.contains(LatLng(53.55, 9.99)) })
        assertEquals(1, labelsBelow(LatLng(53.55, 9.99)).size)
        assertEquals(1, labelsBelow(LatLng(53.63, 9.99)).size)
        // The outline is found by the geometry's first corner (53.5, 9.9) and the bounding box by
        // its top_left corner (53.75, 9.85).
        fun polygonFrom(corner: LatLng) = googleMap.addedObjects.filterIsInstance<Polygon>().firstOrNull { !it.isRemoved && it.points.first() == corner }
        // The five-point closed ring is expected on the map as four points, that is, without the
        // closing duplicate.
        assertEquals(4, await { polygonFrom(LatLng(53.5, 9.9)) }.points.size)
        // The box's third point is the opposite corner, bottom_right (53.45, 10.15).
        assertEquals(LatLng(53.45, 10.15), await { polygonFrom(LatLng(53.75, 9.85)) }.points[2])

        // The stops are known: the areas and labels go.
        backend.storedMessages.publish(tripInfoMessage(2, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).encodeByteString()))
        // An empty live-overlay list, made non-null by takeIf, ends the wait once the committed
        // trip with known stops has taken effect.
        await { overlays().takeIf { it.isEmpty() } }
        // Once the overlays are gone, the pickup area's label must be gone as well.
        assertTrue(labelsBelow(LatLng(53.55, 9.99)).isEmpty())
        activity.supportFragmentManager.commitNow { remove(tripMap) }
    }
}
