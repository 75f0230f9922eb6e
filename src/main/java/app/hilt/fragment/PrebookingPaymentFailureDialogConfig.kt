/*
 * Builds a new illustration dialog on each call for a prebooking payment failure, reusing the
 * illustration of the execution failure dialog but with its own title, description and
 * close-button texts, under request key TAG_PREBOOKING_PAYMENT_FAILURE_DIALOG.
 */
package app.hilt.fragment

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object PrebookingPaymentFailureDialogConfig : () -> IllustrationDialog {
    override fun invoke() =
        IllustrationDialog.newInstance(
            requestKey = "TAG_PREBOOKING_PAYMENT_FAILURE_DIALOG",
            imageResId = R.drawable.trip_payment_or_execution_failure_dialog_illustration,
            titleResId = R.string.tripPrebooking_prebookingPaymentFailureDialog_title,
            descriptionResId = R.string.tripPrebooking_prebookingPaymentFailureDialog_description,
            positiveButtonTextResId = R.string.tripPrebooking_prebookingPaymentFailureDialog_closeButton,
        )
}
