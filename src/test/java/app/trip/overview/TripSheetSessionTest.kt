/*
 * Robolectric tests that drive the main screen's trip sheet against a LocalBackend, with a search
 * dialog, fragment lookups and Compose nodes standing in for the passenger's taps. Each test calls
 * start(), which seeds the backend, starts the session's trip-flow work in its own scope and
 * launches the activity once a pickup is selected. The helpers click, search and prebook then move
 * through the sheet's steps, and the tests wait on the component's repositories or on view state
 * between steps. tearDown stops the session scope, then the pusher config, then the backend, so no
 * session work outlives a test.
 */
package app.trip.overview

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TimePicker
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import address.list.BookedAddressItem
import app.booking.LocationSelection
import app.di.ComponentTestApp
import backend.BookingEndpoints
import backend.LocalBackend
import backend.PlacesEndpoints
import com.xwray.groupie.GroupAdapter
import favorites.state.FavoriteState
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionFragment
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingTimePickerDialog
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.trip.prebooking.pusher.v1.Prebooking
import io.jallalio.protos.trip.prebooking.pusher.v1.PrebookingInfo
import io.jallalio.protos.trip.prebooking.pusher.v1.PrebookingStatus
import io.jallalio.protos.trip.prebooking.pusher.v1.Location as PrebookingLocation
import io.jallalio.protos.trip.prebooking.pusher.v1.NamedLocation as PrebookingNamedLocation
import io.jallalio.protos.trip.prebooking.pusher.v1.SeatInfo as PrebookingSeatInfo
import io.jallalio.protos.trip.prebooking.pusher.v1.TimeRange as PrebookingTimeRange
import io.jallalio.protos.trip.zalronor.http.v7.NamedLocation
import io.jallalio.protos.trip.zalronor.http.v7.Offer
import io.jallalio.protos.trip.zalronor.http.v7.TripRequest
import io.jallalio.protos.trip.zenrovio.http.v1.BookedAddress
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.innerButton
import testing.hamburgWithPayingCustomer
import testing.launchMainActivity
import testing.startTripSession
import testing.pollStoredMessages
import testing.sheetChild
import testing.tap
import testing.texts
import testing.tripInfoMessage
import testing.waitFor
import trip.suggestions.repository.result.BookedAddressesResult
import io.jallalio.protos.trip.zalronor.http.v7.Location as BookingLocation

/**
 * From the main screen with the session's trip-flow work running (as the signed-in
 * session runs it), the local backend answering: the address search opens with the customer's
 * suggestions and favourites, an address outside the service area shows its note while it is chosen,
 * a tapped search result is picked, a search without hits says so and a failed one is tried again
 * from its error, and a second prebooking reaches its order step as the first did.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripSheetSessionTest {

    /**
     * The rule launches nothing itself, because launchMainActivity starts the screen. The rule is
     * only used to find, click and wait on Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which tearDown
     * closes.
     */
    private val backend = LocalBackend()
    /**
     * Scope for the session's trip-flow work started in start(). It runs on Dispatchers.Default,
     * off the main looper, until tearDown cancels it.
     */
    private val session = CoroutineScope(Dispatchers.Default)
    /**
     * A getter, not a stored value: the component and the providers below are read from the
     * application on each access rather than captured when the test is constructed.
     */
    private val component get() = ApplicationProvider.getApplicationContext<ComponentTestApp>().component
    private val states get() = component.zenteVanStateRepositoryProvider.get()
    private val trip get() = component.tripPreferencesRepositoryProvider.get()

    @After
    fun tearDown() {
        // Cancelling the session first stops its work before the pusher config and the backend it
        // talks to go away.
        session.cancel()
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    /** Hamburg's service area (bookable up to 53.65° north), its places and a customer who can pay. */
    private fun start(): MainActivity {
        // With the bookable bound at 53.65° north, the hotel at 53.64 lies inside the service area
        // and the cemetery at 53.68 lies outside it, which the out-of-area test relies on.
        backend.hamburgWithPayingCustomer(bookableNorth = 53.65)
        backend.places.places += PlacesEndpoints.Place("hotel", "Airport Hotel", "Flughafenstrasse 3", "22335", "Hamburg", 53.64, 9.98)
        backend.places.places += PlacesEndpoints.Place("north", "Ohlsdorfer Friedhof", "Fuhlsbüttler Strasse 756", "22337", "Hamburg", 53.68, 10.05)
        // The backend starts only after all places are added, and before the session that queries
        // it.
        backend.start()
        component.startTripSession(session)
        // The polling is set up before the activity launches, so messages that tests publish later
        // reach the running session.
        component.pollStoredMessages(500L)
        // Returns only once the pickup holds a selected location, because search and prebook both
        // start from a chosen pickup.
        return launchMainActivity().also { waitFor { trip.originSelectionState.value is LocationSelection.Selected } }
    }

    private fun click(text: String) {
        // Waits up to 60 seconds for at least one match. onNodeWithText then still fails if more
        // than one node carries the text.
        compose.waitUntil(60_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    /** Opens the address search of the step's [field] and, with [input] typed, waits for its rows. */
    private fun MainActivity.search(field: String, input: String?): RecyclerView {
        val scene = sheetChild<AddressSelectionFragment>()
        click(field)
        // The lookup dialog is a child of the address selection fragment, so it is fetched from
        // that fragment's childFragmentManager by its tag.
        val dialog = await { scene.childFragmentManager.findFragmentByTag("ADDRESS_LOOKUP_DIALOG") as? DialogFragment }
        // A null input leaves the field empty, so the rows are the customer's suggestions rather
        // than search hits.
        input?.let { dialog.requireView().findViewById<EditText>(R.id.addressInput).setText(it) }
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.searchResults)
        // Returns as soon as one row is laid out, so callers that need an exact count wait again.
        waitFor { rows.childCount > 0 }
        return rows
    }

    @Test
    fun theSearchOpensWithTheCustomersSuggestionsAndFavourites() {
        backend.zenroVio.bookedAddresses += BookedAddress("fav", true, "Dammtorwall 7", "Hamburg", 53.557, 9.985)
        val booked = TripRequest(
            trip_id = "trip-1",
            origin = NamedLocation(BookingLocation(53.55, 9.99), "Jungfernstieg 1"),
            destination = NamedLocation(BookingLocation(53.63, 9.99), "Flughafenstrasse 1"),
        )
        // A finished, non-prebooked order whose origin and destination become two of the
        // suggestions.
        backend.booking.orders["trip-1"] = BookingEndpoints.Order(booked, Offer(), prebooked = false)
        val activity = start()
        // The booked trip ends: the suggestions are fetched again.
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_CANCELLED).encodeByteString()))
        val suggestions = component.suggestionsRepositoryProvider.get()
        // Waits until an empty-query search returns exactly three addresses (the favourite plus
        // the trip's two places), so the dialog opened next already lists them.
        await { (runBlocking { suggestions.searchBookedAddresses("") } as? BookedAddressesResult.Success)?.bookedAddresses?.takeIf { it.size == 3 } }

        val rows = activity.search("Pickup", input = null)
        val adapter = rows.adapter as GroupAdapter<*>
        // Every row is cast to BookedAddressItem, so a row of another type fails the test with a
        // ClassCastException.
        val items = (0 until adapter.itemCount).map { (adapter.getItem(it) as BookedAddressItem).viewData }
        assertEquals("Dammtorwall 7", items.first().primaryText)
        assertEquals(FavoriteState.Favorited, items.first().toggleFavoriteState)
        // Compared as a set because the order of the two non-favourite suggestions is not
        // asserted.
        assertEquals(setOf("Jungfernstieg 1", "Flughafenstrasse 1"), items.drop(1).map { it.primaryText }.toSet())
        activity.finish()
        compose.waitForIdle()
    }

    @Test
    fun anAddressOutsideTheServiceAreaShowsItsNoteWhileChosen() {
        val activity = start()
        // "Ohlsdorf" matches the place at 53.68° north, beyond the 53.65° bound set in start().
        val rows = activity.search("Pickup", input = "Ohlsdorf")
        rows.getChildAt(0).performClick()
        waitFor { (trip.originSelectionState.value as? LocationSelection.Selected)?.location == Location(53.68, 10.05) }

        // The repository provider yields a function, and calling it gives the state flow checked
        // here.
        waitFor { component.addressInfoRepositoryProvider.get()().value == AddressInfoState.OutOfServiceArea }
        // The fully qualified name picks the app.addressselection.ui fragment, not the imported
        // search scene of the same simple name.
        val info = activity.sheetChild<app.addressselection.ui.AddressSelectionFragment>()
        // The note's view model takes the address on the main looper, which waitUntil alone does not run.
        compose.waitUntil(60_000) { compose.waitForIdle(); info.offset > 0 }
        activity.finish()
        compose.waitForIdle()
    }

    @Test
    fun tappingTheSecondSearchResultPicksIt() {
        val activity = start()
        val rows = activity.search("Pickup", input = "Airp")
        // "Airp" must settle at exactly two rows. The second row is the hotel at 53.64, 9.98,
        // checked below.
        waitFor { rows.childCount == 2 }
        rows.getChildAt(1).performClick()
        waitFor { (trip.originSelectionState.value as? LocationSelection.Selected)?.location == Location(53.64, 9.98) }
        // The source records that the pickup came from the search, not from another way of setting
        // the origin.
        assertEquals(LocationSelection.LocationSource.AddressLookup, trip.originSelectionState.value.source)
        activity.finish()
        compose.waitForIdle()
    }

    @Test
    fun aSearchWithoutHitsSaysSoAndAFailedOneIsTriedAgain() {
        val activity = start()
        val scene = activity.sheetChild<AddressSelectionFragment>()
        // Opened by hand instead of through search(), which would wait forever for rows that
        // "Zzqx" never yields.
        click("Pickup")
        val view = await { (scene.childFragmentManager.findFragmentByTag("ADDRESS_LOOKUP_DIALOG") as? DialogFragment)?.view }
        val input = view.findViewById<EditText>(R.id.addressInput)
        val rows = view.findViewById<RecyclerView>(R.id.searchResults)
        val noResults = view.findViewById<View>(R.id.noResultsView)
        val error = view.findViewById<View>(R.id.errorView)
        input.setText("Zzqx")
        waitFor { noResults.isShown }
        assertTrue(activity.getString(R.string.addressSearch_noResults_title) in texts(noResults))
        assertFalse(rows.isShown)

        // The places service fails: the error shows, and its button, once the service answers again, lists the results.
        backend.places.failing = true
        input.setText("Airp")
        // Requiring the no-results view to be hidden keeps the earlier empty state from passing
        // for the error state.
        waitFor { error.isShown && !noResults.isShown }
        assertTrue(activity.getString(R.string.addressSearch_error_title) in texts(error))
        // The failure is cleared before the retry tap, so the retried search succeeds and lists
        // the same two rows as in the tap test.
        backend.places.failing = false
        error.innerButton()!!.tap()
        waitFor { rows.isShown && rows.childCount == 2 }
        assertFalse(error.isShown)
        activity.finish()
        compose.waitForIdle()
    }

    @Test
    fun twoPrebookingsInOneSessionEachReachTheOrderStep() {
        val activity = start()
        // Passed to prebook, which reads the scheduling step from this host's primary navigation
        // fragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val first = prebook(activity, host)
        // The trip backend takes the prebooking: the flow goes back to the pickup for the next booking.
        val order = backend.booking.orders.getValue(first)
        // Copies an ordered place into the pusher's location type. The !! throws if the stored
        // order has no location.
        fun prebookingPlace(place: NamedLocation) = PrebookingNamedLocation(PrebookingLocation(place.location!!.lat, place.location!!.lon), place.primary_address)
        fun prebookingTimes(range: io.jallalio.protos.trip.zalronor.http.v7.TimeRange) = PrebookingTimeRange(range.start, range.end)
        // Built from the stored order so the pushed prebooking names the same trip, places and
        // time windows. A WAITING_FOR_EXECUTION status marks the trip as accepted.
        val prebooking = Prebooking(
            trip_id = first, prebooking_status = PrebookingStatus.PREBOOKING_STATUS_WAITING_FOR_EXECUTION,
            origin = prebookingPlace(order.tripRequest.origin!!), destination = prebookingPlace(order.tripRequest.destination!!),
            seat_info = PrebookingSeatInfo(adults = 1, seats = 1),
            pickup_time_range = prebookingTimes(order.offer.pickup_time_range!!), delivery_time_range = prebookingTimes(order.offer.delivery_time_range!!),
        )
        val info = PrebookingInfo(listOf(prebooking))
        // The prebooking travels as pusher Publish, with the PrebookingInfo wrapped in an Envelope
        // payload.
        backend.storedMessages.publish(
            Publish(
                namespace = "trip", producer_id = "prebooking", schema = "prebooking-info", seq_nr = 1,
                payload = Envelope(payload = info.encodeByteString()).encodeByteString(),
            ),
        )
        waitFor { states.zenteVanState.value == ZenteVanState.AddressSelection.Origin }
        // The booking before it was reset with it: the next one starts without a destination.
        assertTrue(trip.destinationSelectionState.value !is LocationSelection.Selected)

        val second = prebook(activity, host)
        // Both ids must be exactly the backend's prebooked orders, so the second booking went
        // through the same order step as the first.
        assertEquals(setOf(first, second), backend.booking.orders.filterValues { it.prebooked }.keys)
        activity.finish()
        compose.waitForIdle()
    }

    /** Books the airport for tomorrow at 9:30 from the pickup step through the order step; the trip id. */
    private fun prebook(activity: MainActivity, host: NavHostFragment): String {
        // Precondition for each call: a pickup is selected, either from start() or from the reset
        // after the first prebooking.
        waitFor { trip.originSelectionState.value is LocationSelection.Selected }
        click("Confirm pickup")
        waitFor { states.zenteVanState.value == ZenteVanState.AddressSelection.Destination }
        // The first row of the "Airp" search becomes the destination.
        activity.search("Destination", input = "Airp").getChildAt(0).performClick()
        waitFor { trip.destinationSelectionState.value is LocationSelection.Selected }
        click("Confirm destination")
        waitFor { states.zenteVanState.value == ZenteVanState.Preferences }
        // The looked-up fragment is discarded.
        activity.sheetChild<QuaraDexSheetFragment>()
        // assertIsEnabled throws while the button is missing or disabled, so runCatching turns it
        // into a condition to poll.
        compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Book for later").assertIsEnabled() }.isSuccess }
        click("Book for later")

        val scheduling = await { host.childFragmentManager.primaryNavigationFragment as? SchedulingFragment }
        // Picking the return option and applying it opens the time picker dialog fetched next.
        scheduling.binding.returnOption.root.performClick()
        scheduling.binding.applyButton.performClick()
        val picker = await { scheduling.childFragmentManager.findFragmentByTag("SCHEDULING_TIME_PICKER_DIALOG") as? SchedulingTimePickerDialog }
        // The time is handed straight to the dialog's listener as 9:30. The new TimePicker only
        // fills the required view argument.
        picker.onTimeSet(TimePicker(activity), 9, 30)
        await { scheduling.binding.primaryButton.findViewById<Button>(R.id.button).takeIf { it.isEnabled } }.performClick()

        waitFor { states.zenteVanState.value == ZenteVanState.Order }
        val bookings = component.bookingRepositoryProvider.get()
        // The trip id is read from the request once an offer is selected. The order step's button
        // is pressed only after that.
        val offers = await { bookings.getRequestTripInfo().value?.takeIf { it.selectedOffer != null } }
        val button = activity.sheetChild<RalmeRenFragment>().requireView().findViewById<View>(R.id.primaryButton)
        waitFor { button.isEnabled }
        button.innerButton()!!.performClick()
        val tripId = offers.tripRequest.tripId
        // The backend holding an order under that id means the booking reached it.
        waitFor { backend.booking.orders[tripId] != null }
        return tripId
    }
}
