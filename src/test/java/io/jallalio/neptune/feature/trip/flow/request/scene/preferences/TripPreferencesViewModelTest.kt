package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import androidx.test.core.app.ApplicationProvider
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
import androidx.lifecycle.ViewModelStore
import app.booking.TripPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel
import testing.signIn

/**
 * Through the preferences screen's view model (made by the app's view-model component): once
 * the destination lies in a service area it shows the preferences with the area's child age, and
 * the adults and seats chosen are kept, capped to the vehicles' seats.
 */
@RunWith(RobolectricTestRunner::class)
class TripPreferencesViewModelTest {

    private val backend = LocalBackend()

    private val store = ViewModelStore()

    @After
    fun tearDown() {
        store.clear()
        backend.close()
    }

    @Test
    fun choicesAreKeptAndCappedToTheSeats() {
        val corner = io.jallalio.protos.sam2.http.v1.Location(53.5, 9.9)
        backend.serviceAreas.areas += ServiceArea(
            id = "hamburg", uuid = "hamburg", valid_from = Instant.EPOCH,
            location_attributes = LocationAttributes(
                area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.9,53.5],[10.1,53.5],[10.1,53.7],[9.9,53.7],[9.9,53.5]]]}"""),
                top_left = corner, bottom_right = corner, default_location = corner,
            ),
            service_parameters = ServiceParameters(max_seats = 6), child_age = ChildAge(min = 0, max = 14),
        )
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 4, child_seats = 2, service_areas = listOf("hamburg"))
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        // What the session's start does (AuthLifecycleManagerImpl and the trip-flow session flows).
        component.serviceAreaCacheProvider.get().refresh()
        component.serviceAreaSessionProvider.get().refresh()
        component.tripPreferencesRepositoryProvider.get().getDestinationFlow().value = NamedLocation(Location(53.63, 9.99), "Airport")
        val model = component.viewModel<TripPreferencesViewModel>().also { store.put("preferences", it) }

        // The cap runs on a background dispatcher and writes back what it read, so each choice
        // waits until the cap has settled on the one before (as a rider's taps do).
        fun shown(settled: (TripPreferences) -> Boolean) =
            await { (model.uiState.value as? TripPreferencesViewModel.PreferencesState.Set)?.takeIf { settled(it.preferences) } }
        assertEquals(14, shown { it.maxChildren == 3 }.childAge?.max)
        model.onChildrenChanged(1)
        shown { it.children == 1 && it.maxAdults == 3 }
        model.onBoosterSeatAdded(true)
        shown { it.hasBoosterSeat }
        model.onAdultsChanged(5)
        val capped = shown { it.adults == 3 }.preferences
        assertEquals(1, capped.children)
        assertEquals(true, capped.hasBoosterSeat)
        model.onBoosterSeatLabelsClicked()
        assertEquals(TripPreferencesViewModel.Effect.OpenHelpCenterUrl(), model.booking.value)
    }
}
