/*
 * Derives the cancel button state from the trip cancel status and the local cancel request state.
 * The button is offered only while the status is Cancelling, and it is both disabled and loading
 * exactly when a request is InProgress.
 */
package io.jallalio.neptune.feature.trip.flow.cancel.scene

import cancelstatus.TripCancelStatus

internal class CancellationStateMapper(
    private val state: TripCancelStatus,
    private val userAction: TripCancelViewModel.CancelTripState?,
) {

    fun map(): TripCancelViewModel.CancelButtonState =
        when (state) {
            is TripCancelStatus.Progress.Cancelling -> {
                val isDisabled = userAction is TripCancelViewModel.CancelTripState.InProgress
                val isInProgress = isDisabled

                TripCancelViewModel.CancelButtonState.Available(
                    isCancelButtonEnabled = isDisabled.not(),
                    isCancelButtonLoading = isInProgress,
                )
            }
            else -> {
                TripCancelViewModel.CancelButtonState.NotAvailable
            }
        }
}
