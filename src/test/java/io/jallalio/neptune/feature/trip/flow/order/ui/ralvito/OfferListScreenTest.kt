package io.jallalio.neptune.feature.trip.flow.order.ui.ralvito

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.BookingEndpoints
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel

/**
 * Job 8's offer list (the trip sheet's order step): the offers the local backend made for a request
 * are listed by `RalviToScreen` with `RalviToViewModel` from the app's view-model component; a tap
 * selects an offer, a tap on the selected one asks for its details.
 */
@RunWith(RobolectricTestRunner::class)
class OfferListScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        store.clear()
        backend.close()
    }

    @Test
    fun anOfferIsSelectedAndThenOpened() {
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        runBlocking {
            component.requestTripUseCase().requestTrip(
                NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
                SeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
            )
        }
        val model = component.viewModel<RalviToViewModel>()
        store.put("offers", model)
        var detailsOpened = 0
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply {
            setContent { RalviToScreen(model = model, openOfferDetailsDialog = { detailsOpened++ }) }
        })

        val bookings = component.bookingRepositoryProvider.get()
        await { model.viewState.value.offers.singleOrNull() }
        compose.waitForIdle()
        compose.onNodeWithText("Classic").performClick()
        val selected = await { bookings.getRequestTripInfo().value?.selectedOffer }
        assertEquals(bookings.getRequestTripInfo().value!!.offers.single(), selected)
        await { model.viewState.value.offers.singleOrNull()?.takeIf { it.isSelected } }
        compose.waitForIdle()

        compose.onNodeWithText("Classic").performClick()
        compose.waitForIdle()
        assertEquals(1, detailsOpened)
    }
}
