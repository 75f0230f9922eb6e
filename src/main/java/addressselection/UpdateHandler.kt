package addressselection

import app.deeplink.TripDeepLinkData
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel

/**
 * Takes each trip deep link the store hands out as the view model's last search request and
 * dispatches it (the search runs once the flow is in a searchable state).
 */
class UpdateHandler(
    private val viewModel: HeadlessAddressSelectionViewModel,
) : suspend (TripDeepLinkData?) -> Unit {
    override suspend fun invoke(request: TripDeepLinkData?) {
        viewModel.lastSearchRequest = request
        viewModel.dispatchSearchRequest(lastSearchRequest = request)
    }
}
