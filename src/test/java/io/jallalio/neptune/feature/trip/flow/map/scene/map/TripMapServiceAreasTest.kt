/*
 * Checks how the main map dims everything outside the service areas. Two areas are put into the
 * local backend before it starts, and the trip map is added to the main activity. A service-area
 * cache refresh then pulls the areas in. The test looks for the single live polygon whose outline
 * starts at LatLng(85.0, 90.0) and expects the two areas' rings as its holes, in the order the
 * areas were added. Resetting the cache must then leave no such polygon on the map.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.map

import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import app.map.items.MapGestureMode
import backend.LocalBackend
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.Location
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.mainMapFragment

/**
 * The main screen's map dims the world outside the cached service areas (one polygon with
 * each area cut out as a hole); once the areas are dropped, the dimming goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripMapServiceAreasTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun serviceAreasCutOutOfTheDimmedWorld() {
        // Builds a service area whose geometry is a GeoJSON polygon of [longitude, latitude]
        // pairs, so [9.9,53.5] appears on the map as LatLng(53.5, 9.9). The ring runs from the
        // south-west corner east, then north and back to its start, so each hole has four points.
        fun area(id: String, west: Double, east: Double) = ServiceArea(
            id = id, uuid = id, valid_from = Instant.EPOCH,
            location_attributes = LocationAttributes(
                area = Area(geometry = """{"type":"Polygon","coordinates":[[[$west,53.5],[$east,53.5],[$east,53.7],[$west,53.5]]]}"""),
                top_left = Location(53.7, west), bottom_right = Location(53.5, east), default_location = Location(53.6, west),
            ),
            service_parameters = ServiceParameters(max_seats = 6), child_age = ChildAge(min = 0, max = 14),
        )
        backend.serviceAreas.areas += area("hamburg", 9.9, 10.1)
        backend.serviceAreas.areas += area("harburg", 9.8, 9.85)
        backend.start()
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).component
        component.mapConfigurationRepositoryProvider.get().apply {
            setState(MapGestureMode.Enabled.All)
            setLoading(true)
        }
        val tripMap = TripMapFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, tripMap) }
        val googleMap = activity.mainMapFragment().googleMap!!
        // The dimming polygon is told apart from other polygons by its first outline point. Only
        // objects without isRemoved count, since the map's added-object list also holds removed
        // ones.
        fun dimmed() = googleMap.addedObjects.filterIsInstance<Polygon>().filter { !it.isRemoved && it.points.first() == LatLng(85.0, 90.0) }
        val cache = component.serviceAreaCacheProvider.get()
        cache.refresh()

        // singleOrNull yields null while there is no dimming polygon or more than one. The holes
        // check waits until both areas are cut out, so a polygon drawn from a partial area list is
        // not taken.
        val world = await { dimmed().singleOrNull()?.takeIf { it.holes.size == 2 } }
        assertEquals(
            listOf(
                listOf(LatLng(53.5, 9.9), LatLng(53.5, 10.1), LatLng(53.7, 10.1), LatLng(53.5, 9.9)),
                listOf(LatLng(53.5, 9.8), LatLng(53.5, 9.85), LatLng(53.7, 9.85), LatLng(53.5, 9.8)),
            ),
            world.holes,
        )

        // The cache drops its areas: the next (empty) list leaves no service areas on the map.
        cache.reset()
        // takeIf makes the empty list the non-null result, so await returns only once every
        // dimming polygon has been removed.
        await { dimmed().takeIf { it.isEmpty() } }
        activity.supportFragmentManager.commitNow { remove(tripMap) }
    }
}
