/*
 * Builds a ZenteVanCoordinator by hand from the singleton's repositories with an Unconfined
 * dispatcher. It then checks the address info state written for selections inside and outside a
 * square service-area outline, with and without a greeting state. A greeting exception stays
 * through an in-progress selection and is replaced once a finished selection arrives with
 * GreetingState.None.
 */
package app.greeting

import androidx.test.core.app.ApplicationProvider
import app.booking.LocationSelection
import app.di.SingletonComponentImpl
import app.location.IsAddressSelectionOutOfServiceArea
import app.zentevan.ZenteVanCoordinator
import booking.BookingParameters
import booking.ServiceAreaOutline
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Address
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The service-area state of the address being selected (ZenteVanCoordinator over the
 * greeting sources, DI 905): outside every outline it is out of the service area, inside it a due
 * greeting stands in for the notice; the theater greeting goes before the airport one.
 */
@RunWith(RobolectricTestRunner::class)
class GreetingStateTest {

    @Test
    fun outOfAreaAndGreetingExceptions() {
        // No sign-in here; the outline comes from the BookingParameters built below.
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val sources = singleton.greetingSourcesProvider.get()
        val addressInfo = singleton.addressInfoRepositoryProvider.get()
        // Dispatchers.Unconfined starts the coordinator's work on the calling thread, so each
        // update can be read right after the call.
        val coordinator = ZenteVanCoordinator(
            singleton.zenteVanStateRepositoryProvider.get(), singleton.tripPreferencesRepositoryProvider.get(),
            addressInfo, singleton.serviceAreaSessionProvider.get(), IsAddressSelectionOutOfServiceArea(),
            sources, Dispatchers.Unconfined,
        )
        // A square outline from latitude 53.5 to 53.6 and longitude 9.9 to 10.1.
        val square = ServiceAreaOutline("hh", listOf(Location(53.5, 9.9), Location(53.5, 10.1), Location(53.6, 10.1), Location(53.6, 9.9)))
        val parameters = BookingParameters(emptyList(), listOf(square))
        fun selected(lat: Double, lon: Double) =
            LocationSelection.Selected(LocationSelection.LocationSource.Map, Location(lat, lon), Address("Street 1", null))

        // Latitude 53.7 is north of 53.6, so the point lies outside the only outline.
        coordinator.updateAddressInfo(selected(53.7, 10.0), parameters, null)
        assertEquals(AddressInfoState.OutOfServiceArea, addressInfo().value)

        // The greeting state combined for the origin selection, passed in with the next update.
        val state = GreetingStateCombiner(sources).apply(ZenteVanState.AddressSelection.Origin, true, true, false)
        // 53.55, 10.0 lies inside the square. With the greeting state the result is the theater
        // exception, not the plain in-area state.
        coordinator.updateAddressInfo(selected(53.55, 10.0), parameters, state)
        assertEquals(AddressInfoState.ServiceAreaException.MehrTheaterException, addressInfo().value)
        // An in-progress selection leaves the previous state in place.
        coordinator.updateAddressInfo(LocationSelection.InProgress(), parameters, GreetingSources.GreetingState.None)
        assertEquals(AddressInfoState.ServiceAreaException.MehrTheaterException, addressInfo().value)
        // The same point with no greeting gives the plain in-area state.
        coordinator.updateAddressInfo(selected(53.55, 10.0), parameters, GreetingSources.GreetingState.None)
        assertEquals(AddressInfoState.NoneArea, addressInfo().value)
    }
}
