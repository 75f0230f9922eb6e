/*
 * Seeds the local backend with one service area, a reverse-geocoding place and a search place,
 * signs in and loads the service areas, then launches the main activity. The trip sheet's
 * AddressSelectionFragment is then driven through Compose text nodes and the address lookup
 * dialog. Progress is read from the trip preferences and ZenteVan state repositories taken from
 * the app component, so the assertions compare selection states rather than views. The order
 * matters: the service areas are cached before the activity opens, and each UI step waits for the
 * state the previous step produces.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.booking.LocationSelection
import app.di.ComponentTestApp
import backend.GeocodingEndpoints
import backend.LocalBackend
import backend.PlacesEndpoints
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.sheetChild
import testing.waitFor
import io.jallalio.protos.sam2.http.v1.Location as PbLocation
import testing.signIn

/**
 * On the app's main screen the trip sheet's address selection starts from the service
 * area's default pickup (headless selection), the passenger searches a pickup, chooses the first
 * result, confirms it, and the flow moves on to the destination, focused on the pickup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class AddressSelectionSceneTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun searchedPickupIsConfirmedAndTheFlowMovesToTheDestination() {
        // Valid from one day ago, so the area is active now. GeoJSON lists longitude first
        // ([9.85,53.45]) while PbLocation takes latitude first (53.65, 9.85). The ring starts and
        // ends at the same point, as a closed ring must, and the default location 53.55,10.0 lies
        // inside the bounding box.
        backend.serviceAreas.areas += ServiceArea(
            id = "hamburg",
            valid_from = Instant.now().minus(Duration.ofDays(1)),
            location_attributes = LocationAttributes(
                area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.85,53.45],[10.15,53.45],[10.15,53.65],[9.85,53.45]]]}"""),
                top_left = PbLocation(53.65, 9.85),
                bottom_right = PbLocation(53.45, 10.15),
                default_location = PbLocation(53.55, 10.0),
            ),
            service_parameters = ServiceParameters(max_seats = 6),
            child_age = ChildAge(min = 0, max = 12),
        )
        // A reverse-geocoding entry at exactly the area's default location, 53.55,10.0.
        backend.geocoding.places += GeocodingEndpoints.Place(53.55, 10.0, "Rathausmarkt 1", "20095", "Hamburg")
        // The only search place, whose name contains the typed "Haupt"; its coordinates
        // 53.5530,10.0067 are the ones asserted for the origin and the destination focus.
        backend.places.places += PlacesEndpoints.Place("hh", "Hauptbahnhof", "Hachmannplatz 16", "20099", "Hamburg", 53.5530, 10.0067)
        // The service areas are known when the main screen opens (its sheet looks up the default pickup then).
        val component = ApplicationProvider.getApplicationContext<ComponentTestApp>().component.apply { signIn() }
        // refresh is started here and its end is detected through the state flow becoming
        // non-empty.
        val serviceAreas = component.serviceAreaCacheProvider.get().also { it.refresh() }
        waitFor { serviceAreas.getServiceAreasState().value.isNotEmpty() }
        val activity = launchMainActivity()
        val trip = component.tripPreferencesRepositoryProvider.get()
        val scene = activity.sheetChild<AddressSelectionFragment>()
        // Already Selected before any input, from the default pickup.
        waitFor { trip.originSelectionState.value is LocationSelection.Selected }

        // The wait for the Pickup node may take up to 60,000 ms.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Pickup").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Pickup").performClick()
        // Lets the work of the click settle before the dialog is looked up.
        compose.waitForIdle()
        waitFor { scene.childFragmentManager.findFragmentByTag("ADDRESS_LOOKUP_DIALOG") is DialogFragment }
        val dialog = scene.childFragmentManager.findFragmentByTag("ADDRESS_LOOKUP_DIALOG") as DialogFragment
        val input = dialog.requireView().findViewById<EditText>(R.id.addressInput)
        input.setText("Haupt")
        // The search action is sent only after results have loaded, so it chooses from the seeded
        // Hauptbahnhof.
        waitFor { (dialog.requireView().findViewById<RecyclerView>(R.id.searchResults).adapter?.itemCount ?: 0) > 0 }
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // The AddressLookup source tells the searched pickup apart from the default one, which was
        // already Selected.
        waitFor { trip.originSelectionState.value.source == LocationSelection.LocationSource.AddressLookup &&
            trip.originSelectionState.value is LocationSelection.Selected }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Confirm pickup").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm pickup").performClick()

        val states = component.zenteVanStateRepositoryProvider.get()
        // Confirming the pickup must move the flow state on to destination selection.
        waitFor { states.zenteVanState.value == ZenteVanState.AddressSelection.Destination }
        assertEquals(Location(53.5530, 10.0067), (trip.originSelectionState.value as LocationSelection.Selected).location)
        // The destination is not selected yet but is focused on the pickup's coordinates.
        assertEquals(Location(53.5530, 10.0067), (trip.destinationSelectionState.value as LocationSelection.NotSelected).focus)
        // Finishes the activity and lets Compose go idle so its teardown ends before the backend
        // closes.
        activity.finish()
        compose.waitForIdle()
    }
}
