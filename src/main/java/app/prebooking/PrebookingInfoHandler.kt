/*
 * Applies a prebooking update to the list ViewModel. It publishes the prebookings still waiting
 * for execution, then looks for the trip selected for cancellation among the cancelled ones. A
 * match completes a cancellation started by CancelPrebookingCoroutine: it clears the loader and
 * the selection.
 */
package app.prebooking

import logging.Logger
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListViewModel
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo

class PrebookingInfoHandler(private val viewModel: PrebookingListViewModel) {
    suspend operator fun invoke(info: PrebookingInfo?) {
        if (info != null) {
            val waitingForExecutionPrebookings = viewModel.filterForActivePrebookings.filterWaitingForExecution(info)
            // The list is published before the match check, so the view already holds the
            // remaining items if navigation follows.
            viewModel.prebookings.value = waitingForExecutionPrebookings
            // Clearing selectedTripId after the match stops a later update from matching again.
            viewModel.filterForCancelledPrebookings.filterCancelled(info).find { prebooking -> prebooking.tripId == viewModel.selectedTripId }?.let { prebooking ->
                Logger.debug("Cancellation of prebooking succeeded, tripId=${prebooking.tripId}")
                viewModel.selectedTripId = null
                viewModel.cancelLoader.value = false
                // For example, cancelling the only waiting prebooking leaves an empty list, so the
                // screen navigates back instead of staying open with nothing to show.
                if (waitingForExecutionPrebookings.isEmpty()) {
                    viewModel.events.value = Event(PrebookingListViewModel.ViewEvent.NavigateBack)
                }
            }
        } else {
            // Null info empties the list but leaves the loader and selectedTripId unchanged.
            viewModel.prebookings.value = emptyList()
        }
    }
}
