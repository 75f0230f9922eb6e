/*
 * Singleton factory for the sign-out confirmation dialog. Each call creates a new
 * IllustrationDialog tagged "SIGN_OUT_DIALOG", with the logout illustration, title, description
 * and logout/cancel button texts.
 */
package app.profile2

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

internal object SignOutDialogProvider : () -> IllustrationDialog {
    override fun invoke(): IllustrationDialog {
        return IllustrationDialog.newInstance(
            "SIGN_OUT_DIALOG",
            R.drawable.profile_home_logout_illustration,
            R.string.logoutDialog_title,
            descriptionResId = R.string.logoutDialog_description,
            positiveButtonTextResId = R.string.logoutDialog_logoutButton,
            negativeButtonTextResId = R.string.logoutDialog_cancelButton,
        )
    }
}
