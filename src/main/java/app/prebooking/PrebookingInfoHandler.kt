package app.prebooking

import logging.Logger
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListViewModel
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo

class PrebookingInfoHandler(private val viewModel: PrebookingListViewModel) {
    suspend operator fun invoke(info: PrebookingInfo?) {
        if (info != null) {
            val waitingForExecutionPrebookings = viewModel.waitingForExecutionFilter.filter(info)
            viewModel.waitingForExecution.j(waitingForExecutionPrebookings)
            // Clearing tripId after the match stops a later update from matching again.
            viewModel.cancelledPrebookingFilter.filter(info).find { prebooking -> prebooking.tripId == viewModel.tripId }?.let { prebooking ->
                Logger.debug("Cancellation of prebooking succeeded, tripId=${prebooking.tripId}")
                viewModel.tripId = null
                viewModel.loading.j(false)
                // Stays on the list while other prebookings are still waiting.
                if (waitingForExecutionPrebookings.isEmpty()) {
                    viewModel.events.j(Event(PrebookingListViewModel.ViewEvent.NavigateBack))
                }
            }
        } else {
            // Null info empties the list but leaves loading and tripId unchanged.
            viewModel.waitingForExecution.j(emptyList())
        }
    }
}
