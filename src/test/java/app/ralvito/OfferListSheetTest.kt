package app.ralvito

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentTestApp
import app.offerdetails.OfferDetailsFragment
import backend.BookingEndpoints
import backend.LocalBackend
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModel
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.waitFor

/**
 * The offer list as the trip sheet shows it (`RalviToSheetFragment`, the order step's list on the
 * main screen): the offer the local backend made is listed; a tap selects it, a tap on the selected
 * offer opens the offer details dialog with its service class, trip details and price sections.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class OfferListSheetTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun theSelectedOfferOpensItsDetails() {
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        backend.start()
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).component
        runBlocking {
            component.requestTripUseCase().requestTrip(
                NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
                SeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
            )
        }
        val sheet = RalviToSheetFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, sheet) }

        compose.waitForIdle()
        waitFor { runCatching { compose.onNodeWithText("Classic").assertExists() }.isSuccess }
        compose.onNodeWithText("Classic").performClick()
        val bookings = component.bookingRepositoryProvider.get()
        await { bookings.getRequestTripInfo().value?.selectedOffer }
        val offers = ViewModelProvider(sheet)[RalviToViewModel::class.java]
        await { offers.viewState.value.offers.singleOrNull()?.takeIf { it.isSelected } }
        compose.waitForIdle()

        compose.onNodeWithText("Classic").performClick()
        compose.waitForIdle()
        waitFor { sheet.childFragmentManager.findFragmentByTag("OFFER_DETAILS_DIALOG") is OfferDetailsFragment }
        compose.waitForIdle()
        compose.onNodeWithText("Offer details").assertExists()
        compose.onNodeWithTag("OFFER_DETAILS_PRICE_PARTS_LOADING_TEST_TAG").assertExists()
        // The selected offer's service class and its trip from the request to the pickup and on.
        waitFor { runCatching { compose.onNodeWithText("A shared ride with other passengers going your way.").assertExists() }.isSuccess }
        waitFor { runCatching { compose.onNodeWithText("Jungfernstieg to Airport").assertExists() }.isSuccess }
        compose.onNodeWithText("Trip details").assertExists()
        compose.onNodeWithText("Walk to pickup").assertExists()
        compose.onNodeWithText("Walk to destination").assertExists()
        compose.waitForIdle()
        // The timeline's rows, each linked below the one before, lie one under the other.
        val rows = listOf("Walk to pickup", "Walk to destination").map { compose.onNodeWithText(it).fetchSemanticsNode() }
        assertTrue(rows[1].positionInRoot.y >= rows[0].positionInRoot.y + rows[0].size.height)
    }
}
