/*
 * Creates a new illustration dialog on each call confirming a successful prebooking order, with
 * its own illustration, title, description and close-button texts under request key
 * TAG_PREBOOKING_SUCCESS_DIALOG.
 */
package app.hilt.fragment

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object PrebookingSuccessDialogConfig : () -> IllustrationDialog {
    override fun invoke() =
        IllustrationDialog.newInstance(
            requestKey = "TAG_PREBOOKING_SUCCESS_DIALOG",
            imageResId = R.drawable.trip_prebooking_order_success_dialog_illustration,
            titleResId = R.string.tripPrebooking_prebookingSuccessDialog_title,
            descriptionResId = R.string.tripPrebooking_prebookingSuccessDialog_description,
            positiveButtonTextResId = R.string.tripPrebooking_prebookingSuccessDialog_closeButton,
        )
}
