package app.bottomsheet

import androidx.fragment.app.DialogFragment
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * Builds the dialog on every invoke instead of holding one in this object.
 */
object AuthorizationFailureDialogProvider : () -> DialogFragment {
    override fun invoke(): DialogFragment = IllustrationDialog.newInstance(
        tag = "PAYMENT_AUTHORIZATION_FAILURE_DIALOG",
        drawableId = R.drawable.payment_authorization_failure_dialog_illustration,
        titleId = R.string.zenvoMex_packagePurchase_paymentAuthorizationFailure_title,
        messageId = R.string.zenvoMex_packagePurchase_paymentAuthorizationFailure_description,
        primaryButtonTextId = R.string.zenvoMex_packagePurchase_paymentAuthorizationFailure_okButton
    )
}
