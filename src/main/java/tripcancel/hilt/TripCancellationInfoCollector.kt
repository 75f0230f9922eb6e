/*
 * Applies a new cancellation status to the view model. It stores the status in
 * cancellationInfoState and emits a dismiss event when the status leaves or switches the
 * cancelling trip. It then resets cancelTripState to Idle once the awaited trip succeeds or the
 * progress moves to another trip.
 */
package tripcancel.hilt

import cancelstatus.TripCancelStatus as TripCancellationInfo
import cancelstatus.TripCancelStatus.Progress
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel.CancelEvent
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel.CancelTripState
import kotlinx.coroutines.flow.update
import logging.Logger

class TripCancellationInfoCollector(private val receiver: TripCancelViewModel) {
    fun onTripCancellationInfo(currentInfo: TripCancellationInfo) {
        // MutableStateFlow.update retries its lambda if the value changes concurrently, so the
        // event assignment inside it can run more than once.
        receiver.cancellationInfoState.update { previousInfo ->
            val notTheSameTrip = if (previousInfo is Progress.Cancelling && currentInfo is Progress.Cancelling) {
                previousInfo.tripId != currentInfo.tripId
            } else {
                currentInfo !is Progress.Cancelling
            }
            if (notTheSameTrip) {
                receiver.events.value = Event(CancelEvent.DismissPendingCancellation)
            }
            currentInfo
        }
        // Read after the update, so the checks below compare against the state as it stands then.
        val cancelTripState = receiver.cancelTripState.value
        // Success for the awaited trip ends the wait. Any other Progress for a different trip also
        // ends it unless the state is already Idle. Progress for the same trip that is not a
        // success leaves the state unchanged.
        if (currentInfo is Progress.Succeeded && currentInfo.tripId == cancelTripState.tripId) {
            Logger.logTripCancel("Cancellation of trip succeeded, tripId=${currentInfo.tripId}")
            receiver.cancelTripState.value = CancelTripState.Idle
        } else if (currentInfo is Progress && currentInfo.tripId != cancelTripState.tripId
            && cancelTripState != CancelTripState.Idle
        ) {
            Logger.logTripCancel("Stop waiting cancellation success due to switch to another trip")
            receiver.cancelTripState.value = CancelTripState.Idle
        }
    }
}
