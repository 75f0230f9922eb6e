/*
 * Builds the Hilt view model map from a SingletonComponentImpl with no activity and takes the
 * out-of-service-area and greeting view models from it. Both are driven through the one address
 * info repository they share. After each setAddressInfo the main looper is idled so the view
 * models' updates land before their state values are read. Two pickups are checked in turn: one
 * with no service area that is not an airport, then one inside a service area that is an airport.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfo
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting.AddressInfoGreetingViewModel
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.outofservicearea.AddressInfoOutOfServiceAreaViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.viewModelComponent

/**
 * The address selection's info cards follow the selected address: one outside every
 * service area shows the out-of-service-area card, an airport pickup the airport greeting.
 */
@RunWith(RobolectricTestRunner::class)
class AddressInfoViewModelsTest {
    @Test
    fun outOfAreaCardAndAirportGreetingFollowTheSelectedAddress() {
        // Only the application context is supplied; no activity or fragment is involved.
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val viewModels = singleton.viewModelComponent().getHiltViewModelMap()
        // getValue throws if the map lacks the class; get() builds the instance from its provider
        // before the cast.
        val outOfArea = viewModels.getValue(AddressInfoOutOfServiceAreaViewModel::class.java).get() as AddressInfoOutOfServiceAreaViewModel
        val greeting = viewModels.getValue(AddressInfoGreetingViewModel::class.java).get() as AddressInfoGreetingViewModel
        // Taken from the same singleton component as the view models, so both observe this
        // repository.
        val addressInfo = singleton.addressInfoRepositoryProvider.get()

        // No service area sets the out-of-area card, and not being an airport leaves the greeting
        // at None.
        addressInfo.setAddressInfo(AddressInfo.Pickup(serviceAreaUID = null, isAirport = false))
        // Runs the pending main-thread work so the states reflect the new address info.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AddressInfoOutOfServiceAreaViewModel.UiState.Set, outOfArea.uiState.value)
        assertEquals(AddressInfoGreetingViewModel.GreetingState.None, greeting.greetingState.value)

        // Being inside hamburg clears the out-of-area card, and the airport flag gives the airport
        // greeting.
        addressInfo.setAddressInfo(AddressInfo.Pickup(serviceAreaUID = "hamburg", isAirport = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AddressInfoOutOfServiceAreaViewModel.UiState.None, outOfArea.uiState.value)
        assertEquals(AddressInfoGreetingViewModel.GreetingState.GreetingContent.Airport, greeting.greetingState.value)
    }
}
