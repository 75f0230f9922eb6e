package app.profile2

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

internal object SignOutDialogProvider : () -> IllustrationDialog {
    /**
     * Each call creates a fresh dialog under the tag "SIGN_OUT_DIALOG", with a logout button and a
     * cancel button.
     */
    override fun invoke(): IllustrationDialog {
        return IllustrationDialog.factory.newInstance(
            "SIGN_OUT_DIALOG",
            R.drawable.profile_home_logout_illustration,
            R.string.logoutDialog_title,
            description = R.string.logoutDialog_description,
            positiveButton = R.string.logoutDialog_logoutButton,
            negativeButton = R.string.logoutDialog_cancelButton,
        )
    }
}
