package app.customer.privacy

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * The first argument identifies this dialog's result, and the listener has to use the same key.
 * The delete button uses the critical style.
 */
object DeleteAccountDialogProvider : () -> IllustrationDialog {

    override fun invoke(): IllustrationDialog = IllustrationDialog.newInstance(
        "DELETE_ACCOUNT_DIALOG",
        imageRid = R.drawable.profile_privacy_settings_account_deletion_illustration,
        titleRid = R.string.accountDeletionDialog_title,
        descriptionRid = R.string.accountDeletionDialog_description,
        positiveBtnLabelRid = R.string.accountDeletionDialog_deleteButton,
        negativeBtnLabelRid = R.string.accountDeletionDialog_cancelButton,
        positiveButtonStyle = IllustrationDialog.PositiveButtonStyle.Critical,
    )
}
