/*
 * Looks up the address for one given location and reports progress through setLocationSelection,
 * tagged with the supplied source. The in-progress state is set before the suspending findAddress
 * call. A success stores the given location with the address that was found; an error is logged
 * and reported as not selected.
 */
package addressselection

import app.booking.LocationSelection
import app.location.GetAddressByLocation
import logging.Logger
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel

suspend fun LocationAddressLoader(
    setLocationSelection: (LocationSelection) -> Unit,
    locationSource: LocationSelection.LocationSource,
    viewModel: AddressSelectionViewModel,
    location: Location
) {
    setLocationSelection(LocationSelection.InProgress(locationSource))
    val result = viewModel.getAddressByLocation.findAddress(location)
    when (result) {
        is GetAddressByLocation.GetAddressByLocationResult.Success -> {
            // The requested location is stored, not a location taken from the result, so the
            // selection matches what the caller asked for.
            setLocationSelection(LocationSelection.Selected(locationSource, location, result.address))
        }

        is GetAddressByLocation.GetAddressByLocationResult.Error -> {
            Logger.error("Failed to get address for $location with $locationSource")
            // Resetting to not selected stops the in-progress state set above from lingering after
            // a failure.
            setLocationSelection(LocationSelection.NotSelected(locationSource))
        }
    }
}
