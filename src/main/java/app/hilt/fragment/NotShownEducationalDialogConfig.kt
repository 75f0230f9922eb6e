package app.hilt.fragment

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * Each call builds a new educational no-show dialog. Its tag differs from the free no-show
 * dialog's tag.
 */
object NotShownEducationalDialogConfig : () -> IllustrationDialog {
    override fun invoke(): IllustrationDialog =
        IllustrationDialog.factory(
            tag = "CUSTOMER_NOT_SHOWN_DIALOG_EDUCATIONAL",
            imageResource = R.drawable.customer_not_shown_dialog_educational_illustration,
            titleTextResource = R.string.noShowDialog_educational_title,
            descriptionTextResource = R.string.noShowDialog_educational_description_android,
            primaryButtonTextResource = R.string.noShowDialog_educational_confirmButton,
        )
}
