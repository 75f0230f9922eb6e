/*
 * Handles trip alert actions by showing one of four dialogs, each under its own tag that
 * TripAlertsFragment also listens on. The vehicle and prebooked-departure dialogs are built by
 * providers that take the action and the fragment. The ad hoc rejection and payment authorization
 * failure dialogs come from fixed factories or configs that get no action data.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import app.hilt.fragment.TripPaymentAuthorizationFailureDialogConfig
import app.hilt.fragment.TripRejectionAdHocDialogFactory
import app.animation.showDialogIfMissing

internal class TripCanceledHandler(private val fragment: TripAlertsFragment) :
    (TripAlertsViewModel.TripAlertAction) -> Unit {
    override fun invoke(alertAction: TripAlertsViewModel.TripAlertAction) {
        // Results go to listeners by key: vehicle abortion to ConfirmAlertsResultListener, ad hoc
        // rejection to TripRejectionResultListener, prebooked rejection to
        // CancellationResultListener, and payment failure to ConfirmAlertsOnResultListener.
        when (alertAction) {
            is TripAlertsViewModel.TripAlertAction.VehicleAction -> fragment.showDialogIfMissing(
                TAG_TRIP_CANCELED_VEHICLE_SERVICE_ABORTION_POPUP,
                VehicleServiceAbortionPopupProvider(alertAction, fragment)
            )
            is TripAlertsViewModel.TripAlertAction.DepartureAction.Adhoc ->
                fragment.showDialogIfMissing(
                    tag = TRIP_REJECTION_AD_HOC_DIALOG,
                    createDialog = TripRejectionAdHocDialogFactory
                )
            is TripAlertsViewModel.TripAlertAction.DepartureAction.Prebooked ->
                fragment.showDialogIfMissing(
                    tag = TRIP_REJECTION_PREBOOKED_DIALOG,
                    createDialog = TripRejectionPrebookedDialogProvider(alertAction, fragment)
                )
            is TripAlertsViewModel.TripAlertAction.PaymentAuthorizationFailure ->
                fragment.showDialogIfMissing(
                    tag = TRIP_PAYMENT_AUTHORIZATION_FAILURE_DIALOG,
                    createDialog = TripPaymentAuthorizationFailureDialogConfig
                )
        }
    }
}
