package wheelchair

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * Each call builds a fresh dialog instance.
 */
object NoWheelchairVehicleDialog : () -> IllustrationDialog {

    override fun invoke(): IllustrationDialog =
        IllustrationDialog
            .factory
            .newInstance(
                requestKey = "NO_WHEELCHAIR_ACCESSIBLE_VEHICLE_IN_SERVICE_AREA_DIALOG",
                illustrationRes = R.drawable.no_wheelchair_vehicle_available_in_service_area_illustration,
                titleRes = R.string.noWheelchairAccessibleVehicleInServiceAreaDialog_title,
                descriptionRes = R.string.noWheelchairAccessibleVehicleInServiceAreaDialog_description,
                buttonRes = R.string.noWheelchairAccessibleVehicleInServiceAreaDialog_button,
            )
}
