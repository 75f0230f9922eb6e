/*
 * Builds the popup shown when a trip is canceled because the vehicle service was aborted. It has a
 * fixed image, title and button, and its description depends on whether the vehicle was fixed.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import app.popup3.EmoPopupFragment
import io.jallalio.neptune.R

internal class VehicleServiceAbortionPopupProvider(
    private val vehicle: TripAlertsViewModel.TripAlertAction.VehicleAction,
    private val fragment: TripAlertsFragment,
) : () -> EmoPopupFragment {

    /**
     * VehicleFixed fills the description with its vehicle label, while VehicleNotFixed uses a
     * string with no arguments. The when has no else, so a new VehicleAction subtype needs its own
     * branch here. requireContext needs the fragment to be attached.
     */
    override fun invoke() = EmoPopupFragment.newInstance(
        requestKey = "TAG_TRIP_CANCELED_VEHICLE_SERVICE_ABORTION_POPUP",
        imageResId = R.drawable.trip_canceled_vehicle_service_abortion_popup_illustration,
        titleResId = R.string.vehicleServiceAbortionPopup_title,
        description = when (vehicle) {
            is TripAlertsViewModel.TripAlertAction.VehicleAction.VehicleFixed ->
                fragment.requireContext().getString(
                    R.string.vehicleServiceAbortionPopup_description_vehicleFixed,
                    vehicle.vehicleLabel,
                )

            is TripAlertsViewModel.TripAlertAction.VehicleAction.VehicleNotFixed ->
                fragment.requireContext().getString(
                    R.string.vehicleServiceAbortionPopup_description_vehicleNotFixed,
                )
        },
        buttonTextResId = R.string.vehicleServiceAbortionPopup_confirmButton,
    )
}
