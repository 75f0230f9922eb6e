/*
 * Shows an alert popup on the hosting activity, titled with the order-review success string
 * formatted with the action's vehicle label.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import app.util.android.PopupHelper.showAlertPopup
import io.jallalio.neptune.R

internal class OrderReviewSuccessHandler(private val fragment: TripAlertsFragment) :
    (TripAlertsViewModel.ShowAnnounceVehicleViewAction) -> Unit {
    override fun invoke(alertAction: TripAlertsViewModel.ShowAnnounceVehicleViewAction) {
        // SuccessPopupSetup makes the popup cancelable; requireActivity throws if the fragment is
        // detached.
        fragment.requireActivity().showAlertPopup(
            fragment.getString(
                R.string.orderReview_success_title,
                alertAction.vehicleLabel
            ),
            onSetup = SuccessPopupSetup
        )
    }
}
