package trip.preferences

import androidx.test.core.app.ApplicationProvider
import app.booking.TripPreferences
import app.di.SingletonComponentImpl
import app.servicearea.cache.ServiceAreaCache
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.area.Area
import service.area.ChildAge
import service.area.Geometry
import service.area.LocationAttributes
import service.area.ServiceArea
import service.area.ServiceParameters
import service.area.usecase.GetClosestServiceArea
import trip.booking.flow.ClosestServiceAreaUseCase
import trip.booking.flow.ZalroNorDependencies

/**
 * Job 7: the passengers chosen in the trip preferences are capped to the seats of the vehicles that
 * serve the destination's service area, as the local backend's booking parameters give them.
 */
@RunWith(RobolectricTestRunner::class)
class CapTripPreferencesTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun passengersAreCappedToTheSeatsOfTheArea() = runBlocking {
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 4, child_seats = 0, service_areas = listOf("hamburg"))
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val corner = Location(53.55, 9.99)
        val area = ServiceArea(
            "hamburg", "hamburg", Date(0), "de", mapOf("de" to "Hamburg"),
            LocationAttributes(Area(Geometry("Polygon", listOf(corner))), corner, corner, "Europe/Berlin", "Hamburg", "DE", corner),
            ServiceParameters(maxSeats = 6, childSeats = 2), ChildAge(min = 0, max = 14),
        )
        val areas = object : ServiceAreaCache {
            override fun refresh() = Unit
            override fun reset() = Unit
            override fun getServiceAreasRelay() = BehaviorSubject.createDefault(listOf(area))
            override fun getServiceAreasState() = MutableStateFlow(listOf(area))
        }
        val preferences = component.tripPreferencesRepositoryProvider.get()
        val session = component.serviceAreaSessionProvider.get().also { it.refresh() }
        val closest = ClosestServiceAreaUseCase(preferences, GetClosestServiceArea(areas))
        val seats = GetSeatParameters(preferences, ZalroNorDependencies(session, closest), Dispatchers.Default)
        val cap = CapTripPreferences(preferences, seats, CapChildrenAddOns(ComputeChildrenAddOnsAvailable()), Dispatchers.Default)

        preferences.getDestinationFlow().value = NamedLocation(corner, "Airport")
        preferences.update(TripPreferences(adults = 3, children = 3, hasEvteZo = true))
        val capping = launch(Dispatchers.Default) { cap().collect {} }
        val capped = withTimeout(5000) { preferences.preferences.first { it.adults + it.children <= 4 } }
        capping.cancel()

        // The larger group gives up a seat first, a child on a tie; no child seats, no add-ons.
        assertEquals(TripPreferences(adults = 2, maxAdults = 2, children = 2, maxChildren = 2), capped)
    }
}
