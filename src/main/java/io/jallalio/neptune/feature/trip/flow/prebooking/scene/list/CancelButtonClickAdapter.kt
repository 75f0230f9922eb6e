package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import app.action2.Action2
import event.Event

class CancelButtonClickAdapter(
    private val viewModel: PrebookingListViewModel,
) : (tripId: String) -> Unit {

    override fun invoke(tripId: String) {
        // Set first, so anything reacting to the action or event below can read this trip id.
        viewModel.bookingIdToCancel = tripId
        viewModel.actionHandler.handle(Action2.CancelPrebooking)
        viewModel.viewEvents.value = Event(PrebookingListViewModel.ViewEvent.ShowCancelPrebooking)
    }
}
