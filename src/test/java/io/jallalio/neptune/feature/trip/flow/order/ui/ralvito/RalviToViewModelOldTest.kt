/*
 * Tests RalviToViewModelOld on its own, without an activity: requestTrip sets up the backend,
 * builds a signed-in component, creates the view model, keeps it in a ViewModelStore and makes a
 * trip request with the given number of wheelchairs. One test checks that a wheelchair request
 * leads to the wheelchair selection type and selects the wheelchair offer; the other expands the
 * bottom sheet and waits until every offer is disabled. The component is shared between the helper
 * and selectedOfferId, which reads the repository's selected offer.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.ralvito

import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.booking.VehicleType
import app.di.SingletonComponentImpl
import backend.BookingEndpoints
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld.RalviToUiState
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel
import testing.signIn

/**
 * The old offer list's rules (`RalviToViewModelOld`, from the app's view-model component): a wheelchair
 * request chooses the wheelchair tab's offer, and a busy sheet disables the offers.
 */
@RunWith(RobolectricTestRunner::class)
class RalviToViewModelOldTest {

    /**
     * Started inside requestTrip, after the area and vehicle group have been added.
     */
    private val backend = LocalBackend()
    /**
     * Holds the view model so that store.clear() in tearDown clears it when each test ends.
     */
    private val store = ViewModelStore()
    /**
     * Set by requestTrip, so requestTrip must run before selectedOfferId or the sheet state is
     * used.
     */
    private lateinit var component: SingletonComponentImpl

    @After
    fun tearDown() {
        store.clear()
        backend.close()
    }

    /**
     * Starts the backend, so each test calls it exactly once.
     */
    private fun requestTrip(wheelchairs: Int): RalviToViewModelOld {
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        // wheelchair_seats = 1 gives the van room for the single wheelchair the first test
        // requests.
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, wheelchair_seats = 1, service_areas = listOf("hamburg"))
        backend.start()
        // A component built straight from the application context and signed in, with no activity
        // launched.
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val model = component.viewModel<RalviToViewModelOld>()
        store.put("offers", model)
        runBlocking {
            component.requestTripUseCase().requestTrip(
                NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
                SeatInfo(1, 0, 1, 0, 0, wheelchairs), extendedWalkingTime = false,
            )
        }
        return model
    }

    /**
     * Null while there is no request info or no offer has been selected yet.
     */
    private fun selectedOfferId() = component.bookingRepositoryProvider.get().getRequestTripInfo().value?.selectedOffer?.id

    @Test
    fun aWheelchairRequestChoosesTheWheelchairTab() {
        val model = requestTrip(wheelchairs = 1)
        // Waits for a Probable state whose selection type is wheelchair accessible.
        val state = await { (model.uiState.value as? RalviToUiState.Probable)?.takeIf { it.offerSelectionType == VehicleType.WheelchairAccessible } }
        val wheelchair = state.wheelchairOffers.single().offer.id
        // The await only yields once the selected id equals the wheelchair offer's id, so any
        // other selection times out instead.
        assertEquals(wheelchair, await { selectedOfferId()?.takeIf { it == wheelchair } })
        assertTrue(model.isWheelchairSelection)
    }

    @Test
    fun whileTheSheetIsBusyTheOffersAreDisabled() {
        val model = requestTrip(wheelchairs = 0)
        // Waits for the one enabled offer first, so that the wait below sees a change made by the
        // sheet.
        await { (model.uiState.value as? RalviToUiState.Probable)?.offers?.singleOrNull() }
        // Marks the bottom sheet as expanded, which the view model treats as the sheet being busy.
        component.zenteVanStateRepositoryProvider.get().bottomSheetExpanded.value = true
        // Yields only once no offer in the list is enabled.
        val offers = await { (model.uiState.value as? RalviToUiState.Probable)?.offers?.takeIf { list -> list.none { it.isEnabled } } }
        assertFalse(offers.single().isEnabled)
    }
}
