/*
 * Serves two service areas from the local backend: one valid since yesterday and one valid only in
 * thirty days. The test builds the app's singleton component directly on the application context,
 * signs in and refreshes the service-area cache. It then polls the cache state for up to ten
 * seconds. It expects only the already-valid area, with its polygon's first point turned
 * latitude-first.
 */
package app.servicearea

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.Location
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

/** The app's service-area cache loads the areas from the backend and keeps only those already valid. */
@RunWith(RobolectricTestRunner::class)
class ServiceAreaBackendTest {
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a minimal area with a closed polygon ring (first and last point equal), plus a
     * bounding box and a default location inside it; only the id and the validity differ between
     * calls.
     */
    private fun area(id: String, validFrom: Instant) = ServiceArea(
        id = id,
        valid_from = validFrom,
        location_attributes = LocationAttributes(
            area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.9,53.5],[10.1,53.5],[10.1,53.6],[9.9,53.5]]]}"""),
            top_left = Location(53.6, 9.9),
            bottom_right = Location(53.5, 10.1),
            default_location = Location(53.55, 10.0),
        ),
        service_parameters = ServiceParameters(max_seats = 6),
        child_age = ChildAge(min = 0, max = 12),
    )

    @Test
    fun onlyAreasAlreadyValidAreOffered() {
        backend.start()
        backend.serviceAreas.areas += area("hamburg", Instant.now().minus(Duration.ofDays(1)))
        backend.serviceAreas.areas += area("next-month", Instant.now().plus(Duration.ofDays(30)))
        // The cache is taken from a component that has already been through signIn, so the refresh
        // below runs after sign-in.
        val cache = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
            .serviceAreaCacheProvider.get()

        cache.refresh()
        val deadline = System.currentTimeMillis() + 10_000
        // The refresh completes asynchronously. Polling every 20 ms until the list is non-empty or
        // 10 s have passed avoids a fixed sleep. A timeout leaves the list empty, so the assertion
        // below fails instead of hanging.
        while (cache.getServiceAreasState().value.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val offered = cache.getServiceAreasState().value
        // "next-month" has valid_from thirty days ahead and is expected to be left out.
        assertEquals(listOf("hamburg"), offered.map { it.id })
        // GeoJSON positions are longitude first; the app's locations are latitude first.
        assertEquals(53.5, offered.single().locationAttributes.area.geometry.locations.first().lat, 1e-9)
    }
}
