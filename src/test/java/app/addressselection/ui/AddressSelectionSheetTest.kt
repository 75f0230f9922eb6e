package app.addressselection.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.airportdirections.AirportDirectionsDialogFragment
import app.di.ComponentTestApp
import app.trip.outofservicearea.OutOfServiceAreaFragment
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfo
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.scene.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.sheetChild
import testing.waitFor

/**
 * The trip sheet's address selection item (as the sheet on the app's main screen shows it,
 * its view models from the app's DI) greets an airport pickup and opens the airport directions from the greeting; the
 * out-of-service-area sheet's accept button returns to choosing the pickup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class AddressSelectionSheetTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun airportPickupGreetingOpensTheDirections() {
        val activity = launchMainActivity()
        val item = activity.sheetChild<AddressSelectionFragment>()

        component(activity).addressInfoRepositoryProvider.get()
            .setAddressInfo(AddressInfo.Pickup(serviceAreaUID = "hamburg", isAirport = true))
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Show directions").fetchSemanticsNodes().isNotEmpty() }
        // The card is composed with and without its illustration (only one is placed); either variant's
        // button does the same.
        compose.onAllNodesWithText("Show directions").onFirst().performSemanticsAction(SemanticsActions.OnClick)

        // The screen takes the view model's event in its next composition: the compose clock drives it.
        compose.waitUntil(60_000) {
            item.childFragmentManager.findFragmentByTag("AIRPORT_DIRECTIONS_DIALOGS") is AirportDirectionsDialogFragment
        }
        activity.finish()
        compose.waitForIdle()
    }

    @Test
    fun outOfServiceAreaAcceptReturnsToThePickup() {
        val activity = launchMainActivity()
        val states = component(activity).zenteVanStateRepositoryProvider.get()
        states.setZenteVanState(ZenteVanState.OutOfServiceArea("hamburg"))
        activity.sheetChild<OutOfServiceAreaFragment>()

        compose.waitUntil(60_000) { compose.onAllNodesWithText("Choose other addresses").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Choose other addresses").performClick()

        waitFor { states.zenteVanState.value == ZenteVanState.AddressSelection.Origin }
        activity.finish()
        compose.waitForIdle()
    }

    private fun component(activity: MainActivity) = (activity.application as ComponentTestApp).component
}
