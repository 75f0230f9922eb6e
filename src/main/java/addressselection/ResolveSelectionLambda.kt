/*
 * Turns a chosen place suggestion into a resolved location and address. The caller's onResult sees
 * up to two states in order: first in-progress, then either selected with the resolved location
 * and address, or not-selected on error. Every state reported here uses the AddressLookup source.
 */
package addressselection

import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel
import app.booking.LocationSelection
import app.location.AddressResolver
import logging.Logger
import app.place.model.PlaceSuggestion

// Resolves the chosen suggestion to an address and reports each selection state to onResult.
public class ResolveSelectionLambda(private val onResult: (LocationSelection) -> Unit, private val viewModel: AddressSelectionViewModel, private val selection: PlaceSuggestion) {
    public suspend fun invoke(): Unit {
        // Reported before the suspending resolve call, so observers show the lookup as running
        // while it waits.
        onResult.invoke(LocationSelection.InProgress(LocationSelection.LocationSource.AddressLookup))
        val addressResolver : AddressResolver = viewModel.getAddressByLookupResult
        // Booked and replacement suggestions already carry a location and are resolved from it
        // with their two texts; autocomplete predictions are passed whole to the place-id
        // resolver. The when has no else, so a new suggestion subtype will not compile until it
        // gets a branch here.
        val result : AddressResolver.AddressLookupResult = when (selection) {
            is PlaceSuggestion.BookedAddress -> addressResolver.resolveAddressByLocation(selection.location, selection.primaryText, selection.secondaryText)
            is PlaceSuggestion.SearchAddressReplacement -> addressResolver.resolveAddressByLocation(selection.location, selection.primaryText, selection.secondaryText)
            is PlaceSuggestion.AutoCompletePrediction -> addressResolver.resolveAddressByPlaceId(selection)
        }
        when (result) {
            is AddressResolver.AddressLookupResult.Success -> {
                val source : LocationSelection.LocationSource = LocationSelection.LocationSource.AddressLookup
                // The location comes from the resolver result, not from the suggestion, so it may
                // differ from the suggestion's own coordinates.
                onResult.invoke(LocationSelection.Selected(source, result.location, result.address))
            }
            is AddressResolver.AddressLookupResult.Error -> {
                Logger.warn("Failed to get address for $selection")
                // Falling back to not-selected means the earlier in-progress state never remains
                // the last one reported.
                onResult.invoke(LocationSelection.NotSelected(LocationSelection.LocationSource.AddressLookup))
            }
        }
        return Unit
    }

}
