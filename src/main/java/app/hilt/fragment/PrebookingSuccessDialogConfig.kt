package app.hilt.fragment

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * Each call builds a new prebooking success dialog. Its illustration differs from the one the
 * prebooking failure dialogs use.
 */
object PrebookingSuccessDialogConfig : () -> IllustrationDialog {
    override fun invoke() =
        IllustrationDialog.factory(
            tag = "TAG_PREBOOKING_SUCCESS_DIALOG",
            imageResource = R.drawable.trip_prebooking_order_success_dialog_illustration,
            titleTextResource = R.string.tripPrebooking_prebookingSuccessDialog_title,
            descriptionTextResource = R.string.tripPrebooking_prebookingSuccessDialog_description,
            primaryButtonTextResource = R.string.tripPrebooking_prebookingSuccessDialog_closeButton,
        )
}
