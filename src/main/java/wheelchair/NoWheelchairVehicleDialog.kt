/*
 * Builds a new illustration dialog on each call, wired to the no-wheelchair-vehicle image, title,
 * description and positive-button resources under one fixed request key.
 */
package wheelchair

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object NoWheelchairVehicleDialog : () -> IllustrationDialog {

    /**
     * Only a positive button label is passed, and every instance shares the same request key
     * string.
     */
    override fun invoke(): IllustrationDialog =
        IllustrationDialog
            .newInstance(
                requestKey = "NO_WHEELCHAIR_ACCESSIBLE_VEHICLE_IN_SERVICE_AREA_DIALOG",
                imageResId = R.drawable.no_wheelchair_vehicle_available_in_service_area_illustration,
                titleResId = R.string.noWheelchairAccessibleVehicleInServiceAreaDialog_title,
                descriptionResId = R.string.noWheelchairAccessibleVehicleInServiceAreaDialog_description,
                positiveButtonTextResId = R.string.noWheelchairAccessibleVehicleInServiceAreaDialog_button,
            )
}
