package app.prebooking

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * Used as a no-argument function type so it can be passed as a dialog factory; each call builds a
 * new dialog instance.
 */
object CancelPrebookingDialogProvider : () -> IllustrationDialog {
    override fun invoke(): IllustrationDialog =
        IllustrationDialog.newInstance(
            tag = "TAG_PREBOOKING_CANCELLATION_DIALOG",
            illustrationResId = R.drawable.prebooking_list_cancel_prebooking_dialog_illustration,
            titleTextResId = R.string.prebookingList_cancelPrebookingDialog_title,
            messageTextResId = R.string.prebookingList_cancelPrebookingDialog_description,
            confirmButtonTextResId = R.string.prebookingList_cancelPrebookingDialog_confirmButton,
            dismissButtonTextResId = R.string.prebookingList_cancelPrebookingDialog_dismissButton
        )
}
