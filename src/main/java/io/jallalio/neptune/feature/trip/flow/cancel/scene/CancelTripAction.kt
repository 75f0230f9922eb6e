/*
 * Runs one trip cancellation request against the view model's shared cancelTripState. It goes
 * ahead only when that state is Initialized, moves it to InProgress before calling the repository,
 * and then either leaves the state alone on acknowledgement or resets it to Idle and posts a
 * ShowError event whose strings depend on the failure kind. Calls made before initialization or
 * while a request is InProgress are only logged.
 */
package io.jallalio.neptune.feature.trip.flow.cancel.scene

import app.action2.Action2
import canceltrip.CancelTripOutcome
import app.util.event.Event
import io.jallalio.neptune.R
import logging.Logger

internal class CancelTripAction(
    private val viewModel: TripCancelViewModel,
) {

    suspend fun cancel() {
        val state = viewModel.cancelTripState.value
        if (state is TripCancelViewModel.CancelTripState.Initialized) {
            viewModel.analyticsHelper.trackEvent(Action2.CanceledTrip)
            Logger.info("Cancelling trip, tripId=${state.tripId}")
            // Set before the suspending repository call, so a repeated cancel call made while this
            // one is suspended finds InProgress and takes the warning branch instead of sending a
            // second request.
            viewModel.cancelTripState.value =
                TripCancelViewModel.CancelTripState.InProgress(state.tripId)
            // On Acknowledged the state stays InProgress; nothing in this method moves it on
            // afterwards.
            when (val outcome = viewModel.cancelTripRepository.cancel(state.tripId)) {
                is CancelTripOutcome.Acknowledged -> {
                    Logger.info("Cancellation of trip acknowledged. Waiting for info update..., tripId=${state.tripId}")
                }
                is CancelTripOutcome.Failure -> {
                    Logger.error("Failed to cancel trip, tripId=${state.tripId}")
                    // Resetting to Idle rather than Initialized means a later cancel call without
                    // a fresh initialization only logs a warning.
                    viewModel.cancelTripState.value =
                        TripCancelViewModel.CancelTripState.Idle
                    // Each failure kind picks its own title and description pair, e.g.
                    // CancelRejected selects both cancelRejected strings.
                    val titleRes = when (outcome) {
                        CancelTripOutcome.Failure.GeneralError -> R.string.zalroNor_error_cancelTrip_generalError_title
                        CancelTripOutcome.Failure.TripToCancelNotFound ->
                            R.string.zalroNor_error_cancelTrip_tripToCancelNotFound_title
                        CancelTripOutcome.Failure.CancelRejected ->
                            R.string.zalroNor_error_cancelTrip_cancelRejected_title
                        CancelTripOutcome.Failure.Unknown -> R.string.zalroNor_error_cancelTrip_unknown_title
                    }
                    val descriptionRes = when (outcome) {
                        CancelTripOutcome.Failure.GeneralError ->
                            R.string.zalroNor_error_cancelTrip_generalError_description
                        CancelTripOutcome.Failure.TripToCancelNotFound ->
                            R.string.zalroNor_error_cancelTrip_tripToCancelNotFound_description
                        CancelTripOutcome.Failure.CancelRejected ->
                            R.string.zalroNor_error_cancelTrip_cancelRejected_description
                        CancelTripOutcome.Failure.Unknown ->
                            R.string.zalroNor_error_cancelTrip_unknown_description
                    }
                    viewModel.events.value = Event(
                        TripCancelViewModel.CancelEvent.ShowError(
                            titleRes = titleRes,
                            descriptionRes = descriptionRes,
                        ),
                    )
                }
            }
        } else {
            Logger.warn("Attempted to cancel trip without initialized cancellation")
        }
    }
}
