/*
 * Creates a fresh illustration dialog on every call for the educational customer-not-shown case,
 * pairing its image, title, description and confirm-button resources with the request key
 * CUSTOMER_NOT_SHOWN_DIALOG_EDUCATIONAL.
 */
package app.hilt.fragment

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object NotShownEducationalDialogConfig : () -> IllustrationDialog {
    override fun invoke(): IllustrationDialog =
        IllustrationDialog.newInstance(
            requestKey = "CUSTOMER_NOT_SHOWN_DIALOG_EDUCATIONAL",
            imageResId = R.drawable.customer_not_shown_dialog_educational_illustration,
            titleResId = R.string.noShowDialog_educational_title,
            descriptionResId = R.string.noShowDialog_educational_description_android,
            positiveButtonTextResId = R.string.noShowDialog_educational_confirmButton,
        )
}
