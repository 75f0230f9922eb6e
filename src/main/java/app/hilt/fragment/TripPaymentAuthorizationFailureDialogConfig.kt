package app.hilt.fragment

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * This dialog reuses the payment-or-execution failure illustration. Its primary button uses an OK
 * text rather than a close text.
 */
object TripPaymentAuthorizationFailureDialogConfig : () -> IllustrationDialog {
    override fun invoke() =
        IllustrationDialog.factory(
            tag = "TRIP_PAYMENT_AUTHORIZATION_FAILURE_DIALOG",
            imageResource = R.drawable.trip_payment_or_execution_failure_dialog_illustration,
            titleTextResource = R.string.tripPaymentAuthorizationFailureDialog_title,
            descriptionTextResource = R.string.tripPaymentAuthorizationFailureDialog_description,
            primaryButtonTextResource = R.string.tripPaymentAuthorizationFailureDialog_okButton,
        )
}
