/*
 * Creates a fresh illustration dialog on every call for the free customer-not-shown case, with its
 * own image, title, description and confirm-text resources and the request key
 * CUSTOMER_NOT_SHOWN_DIALOG_FREE.
 */
package app.hilt.fragment

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object NotShownFreeDialogConfig : () -> IllustrationDialog {
    override fun invoke(): IllustrationDialog =
        IllustrationDialog.newInstance(
            requestKey = "CUSTOMER_NOT_SHOWN_DIALOG_FREE",
            imageResId = R.drawable.customer_not_shown_dialog_free_illustration,
            titleResId = R.string.noShowDialog_free_title,
            descriptionResId = R.string.noShowDialog_free_description_android,
            positiveButtonTextResId = R.string.noShowDialog_free_confirmButton,
        )
}
