package io.jallalio.neptune.feature.trip.flow.alerts.scene

import alerting.showSuccessPopup
import io.jallalio.neptune.R

internal class OrderReviewSuccessHandler(private val fragment: TripAlertsFragment) :
    (TripAlertsViewModel.AnnounceVehicleAction) -> Unit {
    override fun invoke(alertAction: TripAlertsViewModel.AnnounceVehicleAction) {
        // Shown on the activity rather than inside the fragment. The title is filled in from the
        // action's vehicle label.
        fragment.requireActivity().showSuccessPopup(
            fragment.getString(
                R.string.orderReview_success_title,
                alertAction.vehicleLabel
            ),
            configure = SuccessPopupSetup
        )
    }
}
