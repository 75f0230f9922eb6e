package io.jallalio.neptune.feature.trip.flow.order.ui.order

import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.booking.state.OrderTripState
import app.di.SingletonComponentImpl
import backend.BookingEndpoints
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel
import trip.config.TripConstants

/**
 * Job 8's order step through `RalmeRenViewModel` (the app's view-model component): the selected
 * offer is ordered at the local backend and counted; a second ad hoc order while a trip is active
 * asks for the active trip dialog instead.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTripTest {

    private val backend = LocalBackend()
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        store.clear()
        backend.close()
    }

    @Test
    fun theOfferIsOrderedOnceAndASecondTripShowsTheActiveOne() {
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val model = component.viewModel<RalmeRenViewModel>()
        store.put("order", model)

        val first = order(component, model)
        assertEquals(first.offers.single().id, backend.booking.orders.getValue(first.tripRequest.tripId).offer.id)
        assertEquals(1, component.userPreferences().getInt(TripConstants.tripOrderedCount, 0))
        assertEquals(null, model.eventLiveData.value)

        order(component, model)
        assertEquals(RalmeRenViewModel.Event.ShowActiveTrip, model.eventLiveData.value?.content)
        assertEquals(1, component.userPreferences().getInt(TripConstants.tripOrderedCount, 0))
    }

    private fun order(component: SingletonComponentImpl, model: RalmeRenViewModel): RequestTripInfo {
        val bookings = component.bookingRepositoryProvider.get()
        val previous = bookings.getRequestTripInfo().value
        runBlocking {
            component.requestTripUseCase().requestTrip(
                NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
                SeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
            )
        }
        val info = await { model.requestTripInfoFlow.value?.takeIf { it != previous } }
        runBlocking { model.orderTrip(OrderTripState(info.tripRequest, info.offers.single(), isPrebooking = false)) }
        return info
    }
}
