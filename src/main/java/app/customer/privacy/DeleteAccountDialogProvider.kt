/*
 * Creates the confirmation dialog for account deletion, with a delete button in the critical style
 * and a cancel button. Each call returns a new IllustrationDialog tagged with its request key.
 * DeleteAccountDialogResultListener acts only on the positive button.
 */
package app.customer.privacy

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object DeleteAccountDialogProvider : () -> IllustrationDialog {

    override fun invoke(): IllustrationDialog = IllustrationDialog.newInstance(
        "DELETE_ACCOUNT_DIALOG",
        imageResId = R.drawable.profile_privacy_settings_account_deletion_illustration,
        titleResId = R.string.accountDeletionDialog_title,
        descriptionResId = R.string.accountDeletionDialog_description,
        positiveButtonTextResId = R.string.accountDeletionDialog_deleteButton,
        negativeButtonTextResId = R.string.accountDeletionDialog_cancelButton,
        positiveButtonStyle = IllustrationDialog.PositiveButtonStyle.Critical,
    )
}
