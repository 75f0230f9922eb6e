/*
 * Supplies the payment authorization failure dialog as a zero-argument factory with a fixed image,
 * title, description and OK button text.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object AuthorizationFailureDialogProvider : () -> DialogFragment {
    /**
     * Each call builds a new dialog instance, all sharing the same fixed request key.
     */
    override fun invoke(): DialogFragment = IllustrationDialog.newInstance(
        requestKey = "PAYMENT_AUTHORIZATION_FAILURE_DIALOG",
        imageResId = R.drawable.payment_authorization_failure_dialog_illustration,
        titleResId = R.string.zenvoMex_packagePurchase_paymentAuthorizationFailure_title,
        descriptionResId = R.string.zenvoMex_packagePurchase_paymentAuthorizationFailure_description,
        positiveButtonTextResId = R.string.zenvoMex_packagePurchase_paymentAuthorizationFailure_okButton
    )
}
