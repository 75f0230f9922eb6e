/*
 * Serves one service area with children aged 0 to 14. The test refreshes the app's service-area
 * cache and session, sets the destination to a point inside that area, then attaches the
 * preferences module. It waits up to a minute each for the two age labels drawn from the area,
 * then for the fragment to report a positive offset. Last, it finishes the activity and lets
 * Compose go idle before tearDown closes the backend.
 */
package app.trip.overview

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import java.time.Instant
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor

/**
 * The trip sheet's preferences module (QuaraDexSheetFragment, on the app's main screen with
 * its view model from the app's DI) shows the passenger steppers with the child ages of the
 * destination's service area, and reports the height it uses to the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class QuaraDexSheetFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun preferencesShowTheDestinationAreasChildAges() {
        // The same point serves as both box corners and as the default location; the polygon alone
        // spans the area.
        val corner = io.jallalio.protos.sam2.http.v1.Location(53.5, 9.9)
        // A valid_from at Instant.EPOCH makes the area already valid.
        backend.serviceAreas.areas += ServiceArea(
            id = "hamburg", uuid = "hamburg", valid_from = Instant.EPOCH,
            location_attributes = LocationAttributes(
                area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.9,53.5],[10.1,53.5],[10.1,53.7],[9.9,53.7],[9.9,53.5]]]}"""),
                top_left = corner, bottom_right = corner, default_location = corner,
            ),
            service_parameters = ServiceParameters(max_seats = 6), child_age = ChildAge(min = 0, max = 14),
        )
        backend.start()
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).component
        component.serviceAreaCacheProvider.get().refresh()
        component.serviceAreaSessionProvider.get().refresh()
        // (53.63, 9.99) lies inside the polygon, which spans latitude 53.5 to 53.7 and longitude
        // 9.9 to 10.1, because GeoJSON puts longitude first.
        component.tripPreferencesRepositoryProvider.get().getDestinationFlow().value = NamedLocation(Location(53.63, 9.99), "Airport")

        val module = QuaraDexSheetFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, module) }

        // ChildAge max 14 is expected to give "0 to 14 years" for one row and "From 15 years", one
        // above the maximum, for the other.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("0 to 14 years").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("From 15 years").fetchSemanticsNodes().isNotEmpty() }
        waitFor { module.offset > 0 }
        // The activity is finished and Compose idled inside the test, so the UI winds down before
        // tearDown closes the backend.
        activity.finish()
        compose.waitForIdle()
    }
}
