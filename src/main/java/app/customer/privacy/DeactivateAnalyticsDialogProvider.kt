/*
 * Builds the single-button popup shown when analytics is deactivated, which announces a restart.
 * Each call creates a new EmoPopupFragment, and its request key identifies the result when it
 * comes back through the fragment result API.
 */
package app.customer.privacy

import io.jallalio.neptune.R
import app.popup3.EmoPopupFragment

object DeactivateAnalyticsDialogProvider : () -> EmoPopupFragment {

    override operator fun invoke() = EmoPopupFragment.newInstance(
        requestKey = "DEACTIVATE_ANALYTICS_DIALOG",
        imageResId = R.drawable.profile_privacy_settings_deactivate_analytics_restart_illustration,
        titleResId = R.string.accountAndPrivacy_deactivateAnalytics_title,
        descriptionResId = R.string.accountAndPrivacy_deactivateAnalytics_description,
        buttonTextResId = R.string.accountAndPrivacy_deactivateAnalytics_restartButton,
    )
}
