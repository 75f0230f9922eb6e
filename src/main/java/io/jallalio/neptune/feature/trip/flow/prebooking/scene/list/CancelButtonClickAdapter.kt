/*
 * Handles a prebooking's cancel click. It stores the trip id as selectedTripId, tracks
 * CancelPrebooking, and then emits ShowCancelPrebooking for the view.
 */
package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import app.action2.Action2
import app.util.event.Event

class CancelButtonClickAdapter(
    private val viewModel: PrebookingListViewModel,
) : (String) -> Unit {

    override fun invoke(tripId: String) {
        viewModel.selectedTripId = tripId
        viewModel.analyticsHelper.trackEvent(Action2.CancelPrebooking)
        viewModel.events.value = Event(PrebookingListViewModel.ViewEvent.ShowCancelPrebooking)
    }
}
