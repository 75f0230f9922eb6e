/*
 * Maps each prebooking result action to a dialog configuration shown under its own tag.
 * TripAlertsFragment registers a separate listener under each of those tags, so the success dialog
 * and the two failure dialogs send their results to different handlers.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import app.hilt.fragment.PrebookingExecutionFailureDialogConfig
import app.hilt.fragment.PrebookingPaymentFailureDialogConfig
import app.hilt.fragment.PrebookingSuccessDialogConfig
import app.animation.showDialogIfMissing

internal class PrebookingResultHandler(private val fragment: TripAlertsFragment) :
    (TripAlertsViewModel.PrebookingResultAction) -> Unit {
    override fun invoke(alertAction: TripAlertsViewModel.PrebookingResultAction) {
        // The three tags are distinct, so a new variant needs its own tag plus a matching
        // setDialogListener call in TripAlertsFragment.
        when (alertAction) {
            is TripAlertsViewModel.PrebookingResultAction.Success ->
                fragment.showDialogIfMissing(
                    TAG_PREBOOKING_SUCCESS_DIALOG,
                    PrebookingSuccessDialogConfig
                )

            is TripAlertsViewModel.PrebookingResultAction.PaymentFailure ->
                fragment.showDialogIfMissing(
                    TAG_PREBOOKING_PAYMENT_FAILURE_DIALOG,
                    PrebookingPaymentFailureDialogConfig
                )

            is TripAlertsViewModel.PrebookingResultAction.ExecutionFailure ->
                fragment.showDialogIfMissing(
                    TAG_PREBOOKING_EXECUTION_FAILURE_DIALOG,
                    PrebookingExecutionFailureDialogConfig
                )
        }
    }
}
