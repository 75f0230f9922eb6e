/*
 * Looks up the address of a starting location and stores the outcome as the origin selection, but
 * only while the current selection still carries the source this search was started for. A success
 * stores a selected state with the found address, and an error stores not-selected for that
 * source.
 */
package addressselection

import app.obmeria.TripPreferencesRepository
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel
import app.booking.LocationSelection
import app.location.GetAddressByLocation
import logging.Logger

public class InitialOriginSearchLambda(private val viewModel: HeadlessAddressSelectionViewModel, private val location: Location, private val selection: LocationSelection.LocationSource) {
    public suspend fun invoke(): Unit {
        // The lookup suspends, so the selection can change meanwhile; that is why the source is
        // read only after it returns.
        val addressResult : GetAddressByLocation.GetAddressByLocationResult? = viewModel.getAddressByLocation.findAddress(location)
        // A missing selection state gives a null source, which never equals the non-null
        // selection, so the result is then skipped.
        val source : LocationSelection.LocationSource? = viewModel.addressSelectionState?.source
        // The result is only applied while the selection still comes from the initial source.
        if (source != selection) {
            Logger.debug("Skip initial origin address search result due to source of selection-state already differs from InitialSelection")
            return Unit
        }
        val repository : TripPreferencesRepository = viewModel.tripPreferencesRepository
        // A null result matches neither branch and leaves the origin unchanged without logging.
        if (addressResult is GetAddressByLocation.GetAddressByLocationResult.Success) {
            repository.setOriginSelectionState(LocationSelection.Selected(selection, location, addressResult.address))
        }
        else if (addressResult is GetAddressByLocation.GetAddressByLocationResult.Error) {
            Logger.warn("Failed to get initial origin address for $location with $selection")
            repository.setOriginSelectionState(LocationSelection.NotSelected(selection))
        }
        return Unit
    }

}
