/*
 * Cancels the first active prebooking on request and reports the outcome to the screen. viewState
 * carries only a busy flag, which is set before the lookup and cleared after the outcome is
 * posted. actionState holds the latest outcome wrapped in an Event for the screen to show once.
 * All work runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obmeria.BookingRepository
import app.util.event.Event
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import prebooking.status.ActivePrebookingsSource

class ZalroNorMiscDebugViewModel(
	private val zalroNorRepository : BookingRepository,
	private val getActivePrebookings : ActivePrebookingsSource,
) : ViewModel() {

	val viewState : MutableStateFlow<ViewState> = MutableStateFlow(
		value = ViewState()
	)

	val actionState : MutableStateFlow<Event<ViewAction>?> = MutableStateFlow(
		value = null
	)

	fun onCancelUpcomingPrebookingClick() {
		viewModelScope.launch {
			viewState.value = ViewState(isCancellingUpcomingPrebooking = true)
			// Takes only the first emission of the source and then its first item. This is null
			// when the flow completes empty or its first collection is empty, and both cases lead
			// to the "nothing to cancel" action.
			val prebooking = getActivePrebookings().firstOrNull()?.firstOrNull()
			actionState.value = Event(if (prebooking == null) {
				ViewAction.ShowNoUpcomingPrebookingToCancel
			} else {
				// An Error result is reported through its toString(), so the popup shows whatever
				// that text contains.
				when (val result = zalroNorRepository.cancelPrebooking(PrebookingCancelTrip(prebooking.tripId))) {
					is PrebookingCancelTripResult.Success -> ViewAction.ShowCancellingUpcomingPrebookingSuccess(tripId = prebooking.tripId)
					is PrebookingCancelTripResult.Error ->
						ViewAction.ShowCancellingUpcomingPrebookingError(
							tripId = prebooking.tripId,
							reason = result.toString(),
						)
				}
			})
			// The busy flag is cleared only after the action is posted, so the label re-enables
			// once the popup has been triggered.
			viewState.value = ViewState(isCancellingUpcomingPrebooking = false)
		}
	}

	data class ViewState(val isCancellingUpcomingPrebooking : Boolean = false)

	/**
	 * One-shot outcomes, each matched to one popup on the screen.
	 */
	sealed class ViewAction {
		data object ShowNoUpcomingPrebookingToCancel : ViewAction()
		data class ShowCancellingUpcomingPrebookingSuccess(val tripId : String) : ViewAction()
		data class ShowCancellingUpcomingPrebookingError(val tripId : String, val reason : String) : ViewAction()
	}
}
