/*
 * Runs one cancellation request for a prebooking through the list ViewModel's repository and shows
 * the cancel loader while it runs. On success the loader stays on and the flow is finished later
 * by PrebookingInfoHandler, once the trip shows up as cancelled. On error the loader is turned off
 * and a one-shot event with the resolved error title and description is posted.
 */
package app.prebooking

import logging.Logger
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListViewModel
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult

class CancelPrebookingCoroutine(private val viewModel: PrebookingListViewModel, private val tripId: String) {
    suspend fun run() {
        Logger.debug("Cancelling prebooking, tripId=$tripId")
        // The loader is set before the suspending request, so it is visible for the whole call.
        viewModel.cancelLoader.value = true
        when (val result = viewModel.zalroNorRepository.cancelPrebooking(PrebookingCancelTrip(tripId))) {
            is PrebookingCancelTripResult.Success -> {
                // The loader is not cleared here; PrebookingInfoHandler clears it when the
                // cancelled trip matches selectedTripId.
                Logger.debug("Cancellation of prebooking acknowledged. Waiting for trip-booking update..., tripId=$tripId")
            }
            is PrebookingCancelTripResult.Error -> {
                Logger.error("Failed to cancel upcoming prebooking, tripId=$tripId")
                // The resolver turns the error result into the title and description resource ids
                // shown in the error event.
                val message = viewModel.cancelPrebookingErrorMessageResolver.toErrorMessage(result)
                viewModel.cancelLoader.value = false
                viewModel.events.setValue(
                    Event(
                        PrebookingListViewModel.ViewEvent.ShowCancelPrebookingError(
                            titleResId = message.titleResId,
                            descriptionResId = message.descriptionResId
                        )
                    )
                )
            }
        }
    }
}
