/*
 * Builds a new illustration dialog on each call for a prebooking execution failure; it shares its
 * illustration with the payment failure dialogs and uses the request key
 * TAG_PREBOOKING_EXECUTION_FAILURE_DIALOG with its own texts and close button.
 */
package app.hilt.fragment

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object PrebookingExecutionFailureDialogConfig : () -> IllustrationDialog {
    override fun invoke() =
        IllustrationDialog.newInstance(
            requestKey = "TAG_PREBOOKING_EXECUTION_FAILURE_DIALOG",
            imageResId = R.drawable.trip_payment_or_execution_failure_dialog_illustration,
            titleResId = R.string.tripPrebooking_prebookingExecutionFailureDialog_title,
            descriptionResId = R.string.tripPrebooking_prebookingExecutionFailureDialog_description,
            positiveButtonTextResId = R.string.tripPrebooking_prebookingExecutionFailureDialog_closeButton,
        )
}
