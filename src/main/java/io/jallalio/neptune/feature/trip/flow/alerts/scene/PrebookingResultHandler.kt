package io.jallalio.neptune.feature.trip.flow.alerts.scene

import app.hilt.fragment.PrebookingExecutionFailureDialogConfig
import app.hilt.fragment.PrebookingPaymentFailureDialogConfig
import app.hilt.fragment.PrebookingSuccessDialogConfig
import uiutil.showDialogIfMissing

internal class PrebookingResultHandler(private val fragment: TripAlertsFragment) :
    (TripAlertsViewModel.PrebookingResultAction) -> Unit {
    override fun invoke(alertAction: TripAlertsViewModel.PrebookingResultAction) {
        // Each outcome gets its own fixed dialog and its own tag. This way, success, payment
        // failure and execution failure reach separate listeners registered in TripAlertsFragment.
        when (alertAction) {
            is TripAlertsViewModel.PrebookingResultAction.Success ->
                showDialogIfMissing(
                    fragment,
                    TAG_PREBOOKING_SUCCESS_DIALOG,
                    PrebookingSuccessDialogConfig
                )

            is TripAlertsViewModel.PrebookingResultAction.PaymentFailure ->
                showDialogIfMissing(
                    fragment,
                    TAG_PREBOOKING_PAYMENT_FAILURE_DIALOG,
                    PrebookingPaymentFailureDialogConfig
                )

            is TripAlertsViewModel.PrebookingResultAction.ExecutionFailure ->
                showDialogIfMissing(
                    fragment,
                    TAG_PREBOOKING_EXECUTION_FAILURE_DIALOG,
                    PrebookingExecutionFailureDialogConfig
                )
        }
    }
}
