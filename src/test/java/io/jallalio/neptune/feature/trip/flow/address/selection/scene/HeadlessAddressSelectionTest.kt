/*
 * Feeds trip deep links into the shared deep link store once the main activity is up. It reads the
 * results from the trip preferences and ZenteVan state repositories and from the headless
 * fragment's view model, obtained through a ViewModelProvider scoped to that fragment. The first
 * link's origin has a seeded reverse-geocoding place and the second's does not; for the second
 * link the test checks that the error event was emitted and processed while the first link's
 * pickup and referrer stay as they were.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene

import androidx.lifecycle.ViewModelProvider
import app.booking.LocationSelection
import app.deeplink.TripDeepLinkData
import app.di.ComponentTestApp
import backend.GeocodingEndpoints
import backend.LocalBackend
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.sheetChild
import testing.waitFor

/**
 * Trip links: the trip sheet's headless address selection takes a destination-selection
 * link's origin as the pickup (its address looked up) and moves on to the destination; a link
 * whose origin has no address shows the error and changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class HeadlessAddressSelectionTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun linkOriginBecomesThePickupAndAnUnknownPlaceIsReported() {
        // Only 53.55,10.0 has an address; the 48.14,11.56 used later has none.
        backend.geocoding.places += GeocodingEndpoints.Place(53.55, 10.0, "Rathausmarkt 1", "20095", "Hamburg")
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).component
        val trip = component.tripPreferencesRepositoryProvider.get()
        val states = component.zenteVanStateRepositoryProvider.get()
        val links = component.tripDeepLinkStoreProvider.get()
        links.setDeepLinkData(TripDeepLinkData.DestinationSelection("ref-1", Location(53.55, 10.0)))
        val headless = activity.sheetChild<HeadlessAddressSelectionFragment>()
        // Scoped to the headless fragment, so the provider returns that fragment's own view model
        // instance.
        val viewModel = ViewModelProvider(headless)[HeadlessAddressSelectionViewModel::class.java]

        waitFor { states.zenteVanState.value == ZenteVanState.AddressSelection.Destination }
        val origin = trip.originSelectionState.value as LocationSelection.Selected
        // Compares source and location together as a pair, so a mismatch reports both values.
        assertEquals(LocationSelection.LocationSource.DeepLink to Location(53.55, 10.0), origin.source to origin.location)
        assertEquals(Location(53.55, 10.0), (trip.destinationSelectionState.value as LocationSelection.NotSelected).focus)
        // The link's referrer id is stored along with the pickup.
        assertEquals("ref-1", trip.getReferrerIdFlow().value)
        // The store empties once the first link has been handled, before the second link is set.
        waitFor { links.deepLinkData.value == null }

        links.setDeepLinkData(TripDeepLinkData.DestinationSelection("ref-2", Location(48.14, 11.56)))
        // The fragment shows the error popup (the event is consumed as it arrives).
        waitFor {
            viewModel.loaderState.value?.let {
                // Requires both this specific event and processed, so the event must have been
                // handled, not only emitted.
                it.content == HeadlessAddressSelectionViewModel.UiEvent.ShowErrorTripDeepLinkThenHideLoader && it.processed
            } == true
        }
        // The origin still equals the first link's selection after the failed link.
        assertEquals(origin, trip.originSelectionState.value)
        // The referrer stays ref-1 rather than taking the failed link's ref-2.
        assertEquals("ref-1", trip.getReferrerIdFlow().value)
    }
}
