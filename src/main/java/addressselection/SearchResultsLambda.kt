/*
 * Handles a destination-selection deep link. It looks up the address of the link's origin; any
 * result other than success, null included, is handed to reportSearchFailure and nothing else
 * happens. On success the loader is hidden and, if the trip state is still searchable, the origin
 * is stored as a deep-link selection together with the referrer id, the trip state moves to
 * destination address selection, and an unselected destination with focus is requested from the
 * new origin.
 */
package addressselection

import app.obmeria.TripPreferencesRepository
import app.deeplink.TripDeepLinkData as DeepLinkEvent
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel
import app.booking.LocationSelection
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import app.location.GetAddressByLocation
import logging.Logger
import app.contract.location.toNamedLocation
import app.util.event.Event

public class SearchResultsLambda(private val viewModel: HeadlessAddressSelectionViewModel, private val event: DeepLinkEvent.DestinationSelection) {
    public suspend fun invoke(): Unit {
        val addressResult : GetAddressByLocation.GetAddressByLocationResult? = viewModel.getAddressByLocation.findAddress(event.origin)
        if (!(addressResult is GetAddressByLocation.GetAddressByLocationResult.Success)) {
            viewModel.reportSearchFailure(event)
            return Unit
        }
        val referrerId : String? = event.referrerId
        // The loader is hidden before the state check, so it is hidden even when the results are
        // then skipped.
        viewModel.loaderState.setValue(Event(HeadlessAddressSelectionViewModel.UiEvent.HideLoader))
        val state : ZenteVanState? = viewModel.zenteVanState
        // isSearchable is read inside with(viewModel), so it resolves against the view model's
        // members; a null state counts as not searchable.
        if (state == null || !with(viewModel) { state.isSearchable }) {
            Logger.debug("Skip processing search results due to $state already differs from AddressSelection")
            return Unit
        }
        val selected : LocationSelection.Selected = LocationSelection.Selected(LocationSelection.LocationSource.DeepLink, event.origin, addressResult.address)
        val repository : TripPreferencesRepository = viewModel.tripPreferencesRepository
        // The origin is written twice: as the selection state and, converted to a named location,
        // straight into the origin flow.
        repository.setOriginSelectionState(selected)
        repository.getOriginFlow().value = selected.toNamedLocation()
        repository.setReferrerId(referrerId)
        // The trip state is switched first, then the destination step runs with the new origin and
        // the destination state as it is at this moment.
        viewModel.zenteVanStateRepository.setZenteVanState(ZenteVanState.AddressSelection.Destination)
        viewModel.setNotSelectedDestinationWithFocus.execute(selected, viewModel.destinationSelectionState)
        return Unit
    }

}
