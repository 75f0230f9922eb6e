/*
 * Builds the single-action dialog shown when account deletion fails.
 */
package app.customer.privacy

import app.animation.fromHtml
import app.browser.linkifyUrls
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyFragment

class DeleteAccountErrorDialogProvider(
    private val fragment: AccountAndPrivacyFragment,
) : () -> IllustrationDialog {

    override fun invoke(): IllustrationDialog {
        // The description string takes the help-center URL as its format argument. The text is
        // then parsed as HTML, and its URLs become links that go through the fragment's
        // webNavigator.
        val description = fragment
            .getString(
                R.string.accountAndPrivacy_accountDeletion_error_description_android,
                fragment.getString(R.string.accountAndPrivacy_accountDeletion_helpCenter_url_android),
            )
            .fromHtml()
            .linkifyUrls(
                fragment.webNavigator,
                null,
            )

        // Unlike the confirmation dialog, no negative button text is passed here.
        return IllustrationDialog.newInstance(
            "DELETE_ACCOUNT_ERROR_DIALOG",
            imageResId = R.drawable.profile_privacy_settings_account_deletion_error_illustration,
            titleResId = R.string.accountAndPrivacy_accountDeletion_error_title,
            description = description,
            positiveButtonTextResId = R.string.accountAndPrivacy_accountDeletion_error_confirmButton,
        )
    }
}
