package tripmap

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * Each call builds a new illustration dialog. Only an OK button text is given, with no cancel
 * text.
 */
internal object VehicleAssignmentDialogProvider : () -> IllustrationDialog {
    override fun invoke() = IllustrationDialog.newInstance(
        "VEHICLE_ASSIGNMENT_DIALOG",
        illustrationResource = R.drawable.vehicle_assignment_dialog_illustration,
        titleResource = R.string.vehicleAssignmentDialog_title,
        descriptionResource = R.string.vehicleAssignmentDialog_description,
        okButtonResource = R.string.vehicleAssignmentDialog_okButton
    )
}
