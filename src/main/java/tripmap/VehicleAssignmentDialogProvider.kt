/*
 * Builds a new illustration dialog on every call, keyed by a fixed tag and given an image, title,
 * description and a single positive-button label, all as resource ids.
 */
package tripmap

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

internal object VehicleAssignmentDialogProvider : () -> IllustrationDialog {
    override fun invoke() = IllustrationDialog.newInstance(
        "VEHICLE_ASSIGNMENT_DIALOG",
        imageResId = R.drawable.vehicle_assignment_dialog_illustration,
        titleResId = R.string.vehicleAssignmentDialog_title,
        descriptionResId = R.string.vehicleAssignmentDialog_description,
        positiveButtonTextResId = R.string.vehicleAssignmentDialog_okButton
    )
}
