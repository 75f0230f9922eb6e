/*
 * Robolectric tests of the wheelchair seat on the trip sheet's preferences module, run against a
 * LocalBackend. openPreferences seeds one service area, a four-seat van with a chosen number of
 * wheelchair seats and a customer profile with or without the wheelchair-access flag. It then
 * signs in, loads areas and profile, confirms the pickup and sets the destination directly before
 * moving to the preferences step. Each test then checks the seat status and its Source: Explicit
 * after a tap, Automatic from the profile, and Default with the one-time notice when no vehicle
 * takes a wheelchair.
 */
package app.trip.overview

import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.booking.TripPreferences.SeatStatus
import app.di.ComponentTestApp
import app.di.SingletonComponentImpl
import app.syreno.IllustrationDialog
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.customer.http.v2.CustomerProfile
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.sheetChild
import testing.waitFor
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.booking.LocationSelection
import backend.GeocodingEndpoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import testing.signIn

/**
 * The wheelchair seat of the trip preferences, on the trip sheet's preferences module
 * (QuaraDexSheetFragment, which the sheet on the main screen shows, its view model from the app's DI) over the vehicle
 * groups of the destination's service area from the local backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class WheelchairPreferenceTest {

    /**
     * Used only to find and act on Compose nodes, because launchMainActivity starts the screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A fresh backend for each test instance, closed in tearDown. No session scope is started
     * here.
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    /** The passenger switches the wheelchair seat on: their own choice, which the trip request's seat info reads. */
    @Test
    fun switchedOnSeatGoesIntoTheRequest() {
        val (activity, component) = openPreferences(wheelchairSeats = 1, wheelchairAccess = false)
        // The van's four seats showing means the module has rendered the area's vehicle groups
        // before the tap.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("For up to 4 passengers").fetchSemanticsNodes().isNotEmpty() }

        // Runs the node's click action directly through its semantics rather than through a
        // simulated touch.
        compose.onNodeWithContentDescription("Wheelchair accessible vehicle").performSemanticsAction(SemanticsActions.OnClick)

        val preferences = component.tripPreferencesRepositoryProvider.get()
        // The Explicit source marks the seat as the passenger's own choice.
        waitFor { preferences.preferences.value.seatStatus == SeatStatus(true, SeatStatus.Source.Explicit) }
        // Takes the combiner's first emission and fails with a timeout if none arrives within 10
        // seconds.
        val params = runBlocking { withTimeout(10_000) { component.tripParamsCombiner().createResultFlow().first() } }
        assertEquals(1, params.seatInfo.wheelchairs)
        activity.finish()
        compose.waitForIdle()
    }

    /** A customer whose profile needs wheelchair access gets the seat without asking where a vehicle has one. */
    @Test
    fun profileWithWheelchairAccessTurnsTheSeatOn() {
        val (activity, component) = openPreferences(wheelchairSeats = 1, wheelchairAccess = true)

        val preferences = component.tripPreferencesRepositoryProvider.get()
        // With one wheelchair seat available and the profile flag set, the seat turns on by
        // itself, so its source is Automatic.
        waitFor { preferences.preferences.value.seatStatus == SeatStatus(true, SeatStatus.Source.Automatic) }
        activity.finish()
        compose.waitForIdle()
    }

    /** Where no vehicle of the area takes a wheelchair, such a customer is told so once; the answer is kept. */
    @Test
    fun missingWheelchairVehicleIsAnnouncedOnce() {
        // Zero wheelchair seats in the only vehicle group of the area, for a customer who needs
        // one.
        val (activity, component) = openPreferences(wheelchairSeats = 0, wheelchairAccess = true)
        val module = activity.sheetChild<QuaraDexSheetFragment>()

        val dialog = await {
            module.childFragmentManager.findFragmentByTag("NO_WHEELCHAIR_ACCESSIBLE_VEHICLE_IN_SERVICE_AREA_DIALOG") as? IllustrationDialog
        }
        // The first child of the positive button container is the button pressed to acknowledge
        // the notice.
        await { dialog.view?.findViewById<ViewGroup>(R.id.positiveButtonContainer)?.getChildAt(0) }.performClick()

        val announced = component.noWheelchairVehicleAnnouncedProvider.get()
        waitFor { announced.state.value }
        // Acknowledging the notice leaves the seat off with its Default source.
        assertEquals(SeatStatus(false, SeatStatus.Source.Default), component.tripPreferencesRepositoryProvider.get().preferences.value.seatStatus)
        activity.finish()
        compose.waitForIdle()
    }

    /**
     * The main screen with the preferences module: the area's default pickup confirmed on the sheet, the
     * destination in an area served by a four-seat van.
     */
    private fun openPreferences(wheelchairSeats: Int, wheelchairAccess: Boolean): Pair<MainActivity, SingletonComponentImpl> {
        val corner = io.jallalio.protos.sam2.http.v1.Location(53.5, 9.9)
        val home = io.jallalio.protos.sam2.http.v1.Location(53.55, 9.95)
        // The polygon is in GeoJSON order (longitude, latitude) and spans 9.9–10.1 east and
        // 53.5–53.7 north. The default pickup at 53.55, 9.95 and the destination at 53.63, 9.99
        // both lie inside it.
        backend.serviceAreas.areas += ServiceArea(
            id = "hamburg", uuid = "hamburg", valid_from = Instant.EPOCH,
            location_attributes = LocationAttributes(
                area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.9,53.5],[10.1,53.5],[10.1,53.7],[9.9,53.7],[9.9,53.5]]]}"""),
                top_left = corner, bottom_right = corner, default_location = home,
            ),
            service_parameters = ServiceParameters(max_seats = 6), child_age = ChildAge(min = 0, max = 14),
        )
        // The only vehicle group, serving only the "hamburg" area; its wheelchair seats vary per
        // test.
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 4, wheelchair_seats = wheelchairSeats, service_areas = listOf("hamburg"))
        backend.customerProfile.profile = CustomerProfile(id = "c-1", firstName = "Ada", email = "ada@example.org", wheelchairAccess = wheelchairAccess)
        // A geocoding entry at the same point as the area's default location.
        backend.geocoding.places += GeocodingEndpoints.Place(53.55, 9.95, "Home", "20354", "Hamburg")
        // Order matters: the backend serves first, then sign-in, then the area cache, session and
        // profile are loaded, all before the activity launches. The preferences therefore see the
        // area and the profile flag from the start.
        backend.start()
        val component = ApplicationProvider.getApplicationContext<ComponentTestApp>().component.apply { signIn() }
        val serviceAreas = component.serviceAreaCacheProvider.get().also { it.refresh() }
        waitFor { serviceAreas.getServiceAreasState().value.isNotEmpty() }
        component.serviceAreaSessionProvider.get().refresh()
        component.customerProfileRepositoryProvider.get().downloadProfile().blockingGet()
        val activity = launchMainActivity()
        val preferences = component.tripPreferencesRepositoryProvider.get()
        val states = component.zenteVanStateRepositoryProvider.get()
        waitFor { preferences.originSelectionState.value is LocationSelection.Selected }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Confirm pickup").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm pickup").performClick()
        waitFor { states.zenteVanState.value == ZenteVanState.AddressSelection.Destination }
        // The destination is written straight into its flow and the step is forced to Preferences,
        // skipping the destination search.
        preferences.getDestinationFlow().value = NamedLocation(Location(53.63, 9.99), "Airport")
        states.setZenteVanState(ZenteVanState.Preferences)
        // The looked-up fragment is discarded before the activity and component are returned.
        activity.sheetChild<QuaraDexSheetFragment>()
        return activity to component
    }
}
