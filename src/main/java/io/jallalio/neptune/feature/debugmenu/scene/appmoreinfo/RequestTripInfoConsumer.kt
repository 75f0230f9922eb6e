package io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo

import app.util3.Optional
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.update

/**
 * Shows the trip id of the latest trip request in the "Last requested Trip ID" row.
 */
internal class RequestTripInfoConsumer(
    private val viewModel: AppMoreInfoDebugViewModel,
) : Consumer<Optional<RequestTripInfo>> {

    override fun accept(info: Optional<RequestTripInfo>) {
        viewModel.viewState.update {
            viewModel.updateItem(it, R.string.appMoreInfo_lastRequestedTripId_title, info.value?.tripRequest?.tripId.toString())
        }
    }
}
