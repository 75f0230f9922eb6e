/*
 * Builds the confirmation dialog for cancelling a prebooking, with a fixed request key,
 * illustration, title, description and button texts.
 */
package app.prebooking

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * Because it implements () -> IllustrationDialog, it can be passed wherever a dialog factory
 * lambda is expected, and each call returns a new dialog instance.
 */
object CancelPrebookingDialogProvider : () -> IllustrationDialog {
    override fun invoke(): IllustrationDialog =
        IllustrationDialog.newInstance(
            requestKey = "TAG_PREBOOKING_CANCELLATION_DIALOG",
            imageResId = R.drawable.prebooking_list_cancel_prebooking_dialog_illustration,
            titleResId = R.string.prebookingList_cancelPrebookingDialog_title,
            descriptionResId = R.string.prebookingList_cancelPrebookingDialog_description,
            positiveButtonTextResId = R.string.prebookingList_cancelPrebookingDialog_confirmButton,
            negativeButtonTextResId = R.string.prebookingList_cancelPrebookingDialog_dismissButton
        )
}
