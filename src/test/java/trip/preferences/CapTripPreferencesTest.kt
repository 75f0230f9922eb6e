/*
 * The test fills the local backend with one service area and one vehicle group, starts it, then
 * builds its own singleton component, signs in and refreshes both area caches. It sets a
 * destination and too many passengers, runs the capping flow on a background dispatcher, and takes
 * the first preferences that fit the seats. It stops the flow before asserting.
 */
package trip.preferences

import androidx.test.core.app.ApplicationProvider
import app.booking.TripPreferences
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

/**
 * The passengers chosen in the trip preferences are capped to the seats of the vehicles that
 * serve the destination's service area; service areas and booking parameters come from the local
 * backend through the app's component.
 */
@RunWith(RobolectricTestRunner::class)
class CapTripPreferencesTest {

    /**
     * Not started here: the test adds its area and vehicle group first and starts the backend only
     * after that.
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun passengersAreCappedToTheSeatsOfTheArea() = runBlocking {
        // One point serves as top-left, bottom-right and default location.
        val corner = io.jallalio.protos.sam2.http.v1.Location(53.5, 9.9)
        // The area allows 6 seats, but the only vehicle group has 4, so the expected cap is 4: the
        // vehicles' seats bind, not max_seats.
        backend.serviceAreas.areas += ServiceArea(
            id = "hamburg", uuid = "hamburg", valid_from = Instant.EPOCH,
            location_attributes = LocationAttributes(
                area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.9,53.5],[10.1,53.5],[10.1,53.7],[9.9,53.7],[9.9,53.5]]]}"""),
                top_left = corner, bottom_right = corner, default_location = corner,
            ),
            service_parameters = ServiceParameters(max_seats = 6), child_age = ChildAge(min = 0, max = 14),
        )
        // No child seats, which the assertion reflects in hasEvteZo going back to its default.
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 4, child_seats = 0, service_areas = listOf("hamburg"))
        backend.start()
        // A component built directly for this test instead of an application's component; signIn
        // consumes its config and signs in through its auth repository.
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        component.serviceAreaCacheProvider.get().refresh()
        // Both the area cache and the session are refreshed before capping, so the area's vehicle
        // groups are known.
        component.serviceAreaSessionProvider.get().refresh()
        val preferences = component.tripPreferencesRepositoryProvider.get()

        // 53.63, 9.99 lies inside the polygon (53.5 to 53.7 north, 9.9 to 10.1 east), so the
        // destination is in "hamburg".
        preferences.getDestinationFlow().value = NamedLocation(Location(53.63, 9.99), "Airport")
        // 3 adults plus 3 children is 6, two over the van's 4 seats.
        preferences.update(TripPreferences(adults = 3, children = 3, hasEvteZo = true))
        // Collected on Dispatchers.Default so the runBlocking thread stays free to wait for the
        // capped value below.
        val capping = launch(Dispatchers.Default) { component.capTripPreferences()().collect {} }
        // Trace: 3 adults and 3 children tie, so a child goes (3 and 2), then the adults are
        // larger (2 and 2), giving 4. withTimeout throws after 10 s if no emission fits.
        val capped = withTimeout(10_000) { preferences.preferences.first { it.adults + it.children <= 4 } }
        // runBlocking waits for its child coroutines, so the collection must be cancelled or the
        // test would not return.
        capping.cancel()

        // The larger group gives up a seat first, a child on a tie; no child seats, no add-ons.
        assertEquals(TripPreferences(adults = 2, maxAdults = 2, children = 2, maxChildren = 2), capped)
    }
}
