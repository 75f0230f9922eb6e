/*
 * Drives the suggestions repository and the address lookup view model against a local backend
 * seeded with one Hamburg service area, one booked address and two Places entries of the same
 * name. Each test signs in a singleton component and waits for the booked addresses to be loaded
 * through acquireSuggestedAddresses before it runs the search or the last favourite toggle. The
 * second test calls toggleFavorite once before that load and once after it.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import address.list.AutoCompletePredictionViewData
import address.list.BookedAddressViewData
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.place.model.PlaceSuggestion
import backend.LocalBackend
import backend.PlacesEndpoints
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.Location
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import io.jallalio.protos.trip.zenrovio.http.v1.BookedAddress
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel
import trip.suggestions.repository.result.BookedAddressesResult
import trip.suggestions.repository.result.FavoriteResult
import testing.signIn

/**
 * The address search made by the app's view-model component lists the customer's booked
 * addresses before the Places predictions of the service area, and a chosen prediction becomes the
 * search result; a favourite toggled before its address is stored fails without blocking the next toggle.
 */
@RunWith(RobolectricTestRunner::class)
class AddressLookupTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun bookedAddressesComeBeforePredictionsAndAPredictionIsChosen() {
        backend.start()
        // valid_from lies a day before now, so the area is already in effect; top_left carries the
        // larger first value (53.65) and bottom_right the smaller (53.45), which matches the
        // polygon's latitude range, since its GeoJSON pairs put longitude first.
        backend.serviceAreas.areas += ServiceArea(
            id = "hamburg",
            valid_from = Instant.now().minus(Duration.ofDays(1)),
            location_attributes = LocationAttributes(
                area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.85,53.45],[10.15,53.45],[10.15,53.65],[9.85,53.45]]]}"""),
                top_left = Location(53.65, 9.85),
                bottom_right = Location(53.45, 10.15),
                default_location = Location(53.55, 10.0),
            ),
            service_parameters = ServiceParameters(max_seats = 6),
            child_age = ChildAge(min = 0, max = 12),
        )
        backend.zenroVio.bookedAddresses += BookedAddress("home", true, "Hauptstraße 1", "Hamburg", 53.55, 10.0)
        backend.places.places += PlacesEndpoints.Place("hh", "Hauptbahnhof", "Hachmannplatz 16", "20099", "Hamburg", 53.5530, 10.0067)
        // Same name as the Hamburg entry but at 48.14, south of the area's 53.45 edge, so the
        // two-item assertion below expects it to be left out of the predictions.
        backend.places.places += PlacesEndpoints.Place("m", "Hauptbahnhof", "Bayerstraße 10a", "80335", "München", 48.1402, 11.5600)
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val cache = singleton.serviceAreaCacheProvider.get().also { it.refresh() }
        // await keeps reading until the block gives a non-null value; the first cached area is the
        // Hamburg one seeded above, and it later bounds the lookup.
        val hamburg = await { cache.getServiceAreasState().value.firstOrNull() }
        val suggestions = singleton.suggestionsRepositoryProvider.get()
        suggestions.acquireSuggestedAddresses()
        // searchBookedAddresses suspends, hence runBlocking inside the polled block; an empty
        // query returning a non-empty list shows the booked address has been loaded before the
        // lookup runs.
        await {
            (runBlocking { suggestions.searchBookedAddresses("") } as? BookedAddressesResult.Success)
                ?.bookedAddresses?.takeIf { it.isNotEmpty() }
        }
        val viewModel = singleton.viewModel<AddressLookupViewModel>()
        // The await below casts uiState to Set, so the state is seeded as Set with an Initial
        // lookup before the search starts.
        viewModel.uiState.value = AddressLookupViewModel.ViewState.Set(
            "", 0, 0, AddressLookupViewModel.ViewState.Set.LookupState.Initial,
        )

        viewModel.startLookup("Haupt", hamburg)
        val results = await {
            ((viewModel.uiState.value as AddressLookupViewModel.ViewState.Set).lookupState as?
                AddressLookupViewModel.ViewState.Set.LookupState.Some)?.results
        }
        // The booked address must come first and only one Hauptbahnhof may appear; a Munich
        // prediction or another order fails here.
        assertEquals(
            listOf("Hauptstraße 1", "Hauptbahnhof"),
            results.map { (it as? BookedAddressViewData)?.primaryText ?: (it as AutoCompletePredictionViewData).primaryText },
        )

        viewModel.onResultSelected(results[1])
        var chosen: AddressLookupViewModel.Effect? = null
        // If effects holds no event, chosen stays null and the cast below throws.
        viewModel.effects.value?.consume { chosen = it }
        val suggestion = (chosen as AddressLookupViewModel.Effect.NavigateBackWithResult).result
        // Id hh belongs to the Hamburg entry, so the chosen prediction maps back to the Hamburg
        // place, not the Munich one.
        assertEquals("hh", (suggestion as PlaceSuggestion.AutoCompletePrediction).placeId)
    }

    @Test
    fun aToggleFailedBeforeTheAddressIsStoredDoesNotBlockTheNextOne() {
        backend.start()
        backend.zenroVio.bookedAddresses += BookedAddress("home", false, "Hauptstraße 1", "Hamburg", 53.55, 10.0)
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val suggestions = singleton.suggestionsRepositoryProvider.get()
        // Called before acquireSuggestedAddresses has loaded the address, the toggle is expected
        // to give Failure.Generic.
        assertEquals(FavoriteResult.Failure.Generic, runBlocking { suggestions.toggleFavorite("home", isFavorite = false) })

        suggestions.acquireSuggestedAddresses()
        await {
            (runBlocking { suggestions.searchBookedAddresses("") } as? BookedAddressesResult.Success)
                ?.bookedAddresses?.takeIf { it.isNotEmpty() }
        }
        // The same call succeeds after the load, so the earlier failure left nothing that blocks a
        // retry.
        assertEquals(FavoriteResult.Success, runBlocking { suggestions.toggleFavorite("home", isFavorite = false) })
    }
}
