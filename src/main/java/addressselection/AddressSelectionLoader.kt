/*
 * Resolves the address of the device's current location and reports each stage through
 * setLocationSelection, always tagged with the current-location source. It sets the in-progress
 * state, then suspends in resumeSuspend on a merge of a current-address flow, built from the
 * location repository's state, with a timeout flow. The result becomes either a selected state or
 * a logged not-selected state.
 */
package addressselection

import app.booking.LocationSelection
import app.location.CurrentAddressFlow
import app.location.CurrentAddressProvider
import app.location.LocationFlow
import app.location.LocationTimeout
import app.location.UnitFlow
import logging.Logger
import app.money.resumeSuspend
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

suspend fun AddressSelectionLoader(
    setLocationSelection: (LocationSelection) -> Unit,
    viewModel: AddressSelectionViewModel
) {
    // This is set before suspending, so observers see the in-progress state for the whole wait;
    // one of the branches below replaces it.
    setLocationSelection(LocationSelection.InProgress(LocationSelection.LocationSource.CurrentLocation))
    val currentAddressProvider = viewModel.getAddressByCurrentLocation
    // The current address races against a timeout; the error result is used if nothing arrives
    val result = resumeSuspend(
        merge(
            CurrentAddressFlow(
                LocationFlow(UnitFlow(currentAddressProvider.locationRepository.locationState)),
                currentAddressProvider
            ),
            flow<CurrentAddressProvider.CurrentAddressResult> { LocationTimeout(this).execute() }
        ),
        CurrentAddressProvider.CurrentAddressResult.Error
    )
    when (result) {
        is CurrentAddressProvider.CurrentAddressResult.Success -> {
            // A success carries both the coordinates and their address into the selected state.
            setLocationSelection(
                LocationSelection.Selected(
                    LocationSelection.LocationSource.CurrentLocation, result.currentLocation, result.address
                )
            )
        }

        is CurrentAddressProvider.CurrentAddressResult.Error -> {
            // This branch handles a lookup error and the Error fallback from resumeSuspend, so the
            // selection ends as not selected instead of staying in progress.
            Logger.error("Failed to get address for current location")
            setLocationSelection(LocationSelection.NotSelected(LocationSelection.LocationSource.CurrentLocation))
        }
    }
}
