package io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.util3.Optional
import backend.BookingEndpoints
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel

/**
 * Job 9: the scheduling screen's view model requests offers for a chosen departure time from the
 * local backend and, on success, marks scheduling completed and navigates back.
 */
@RunWith(RobolectricTestRunner::class)
class SchedulingTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aDepartureTimeIsRequestedAsAPrebooking() {
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        backend.start()
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        singleton.tripPreferencesRepositoryProvider.get().getOriginFlow().value = NamedLocation(Location(53.55, 9.99), "Jungfernstieg")
        singleton.tripPreferencesRepositoryProvider.get().getDestinationFlow().value = NamedLocation(Location(53.63, 9.99), "Airport")
        singleton.customerProfileRepositoryProvider.get().getProfileUpdates()
            .onNext(Optional(CustomerProfile(email = "a@b.example", extendedWalkingTime = true)))
        val viewModel = singleton.viewModel<SchedulingViewModel>()

        val departure = ZonedDateTime.now().plusDays(1).withHour(9).withMinute(30).withSecond(0).withNano(0)
        viewModel.selectDate(departure)
        val state = viewModel.state.value!!
        viewModel.requestTrip(state.selectionMode, state.selection, null)

        var event: SchedulingViewModel.UiEvent? = null
        await {
            viewModel.events.value?.consume { event = it }
            event as? SchedulingViewModel.UiEvent.NavigateBack
        }
        val request = backend.booking.tripRequests.values.single()
        assertEquals(departure.toInstant(), request.selected_departure)
        assertEquals(true, request.extended_walking_time)
        assertTrue(backend.booking.offers.getValue(request.trip_id).all { Duration.between(departure.toInstant(), it.pickup_time_range!!.start).abs() < Duration.ofMinutes(1) })
        assertTrue(singleton.schedulingCompletedProvider.get().state.value)
    }
}
