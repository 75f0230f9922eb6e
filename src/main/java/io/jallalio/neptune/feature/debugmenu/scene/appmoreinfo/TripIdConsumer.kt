package io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo

import app.util3.Optional
import io.jallalio.neptune.R
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.update

/**
 * Shows the id of the trip being executed in the "Last executed Trip ID" row.
 */
internal class TripIdConsumer(
    private val viewModel: AppMoreInfoDebugViewModel,
) : Consumer<Optional<String>> {

    override fun accept(tripId: Optional<String>) {
        viewModel.viewState.update {
            viewModel.updateItem(it, R.string.appMoreInfo_lastExecutedTripId_title, tripId.value.toString())
        }
    }
}
