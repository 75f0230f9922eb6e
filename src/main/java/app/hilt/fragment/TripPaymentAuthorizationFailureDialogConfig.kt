/*
 * Creates a new illustration dialog on each call for a failed trip payment authorization, reusing
 * the shared payment-or-execution failure illustration with its own title, description and
 * OK-button texts under key TRIP_PAYMENT_AUTHORIZATION_FAILURE_DIALOG.
 */
package app.hilt.fragment

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object TripPaymentAuthorizationFailureDialogConfig : () -> IllustrationDialog {
    override fun invoke() =
        IllustrationDialog.newInstance(
            requestKey = "TRIP_PAYMENT_AUTHORIZATION_FAILURE_DIALOG",
            imageResId = R.drawable.trip_payment_or_execution_failure_dialog_illustration,
            titleResId = R.string.tripPaymentAuthorizationFailureDialog_title,
            descriptionResId = R.string.tripPaymentAuthorizationFailureDialog_description,
            positiveButtonTextResId = R.string.tripPaymentAuthorizationFailureDialog_okButton,
        )
}
