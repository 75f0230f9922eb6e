/*
 * Reacts to each status change of the marketing-permissions Response for a
 * LegacyMarketingPermissionsConsentFragment, and can be passed wherever a (Response) -> Unit
 * callback is expected. Every call refreshes the fragment's buttons and logs the status. In
 * progress shows the dimmed loader. Success logs the returned permissions, reads the force-once
 * flag default and navigates up. Error calls hideLordeTo, logs the exception and shows an error
 * popup.
 */
package io.jallalio.neptune.feature.customer.scene.consent

import androidx.navigation.fragment.findNavController
import app.lordeto.hideLordeTo
import app.lordeto.setDimmedLoaderVisible
import app.config.SettingsReader
import app.util.android.PopupHelper.showErrorPopup
import customer.flags.CustomerFlags
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import logging.Logger

class LegacyMarketingPermissionHandler(
    private val fragment: LegacyMarketingPermissionsConsentFragment
) : (Response<*, *>) -> Unit {

    override fun invoke(marketingPermissionsResponse: Response<*, *>): Unit = with(fragment) {
        updateButtonsEnabled()

        val status = marketingPermissionsResponse.status
        Logger.info("Marketing Permission response state changed to $status")

        when (status) {
            Response.Status.InProgress -> {
                requireActivity().setDimmedLoaderVisible(true)
            }
            Response.Status.Success -> {
                // checkNotNull throws IllegalStateException when a Success carries no data, and
                // the cast throws ClassCastException when the data is not MarketingPermissions.
                val marketingPermissions =
                    checkNotNull(marketingPermissionsResponse.data) as MarketingPermissions
                // component5() is the fifth constructor property of MarketingPermissions, printed
                // after the "v" in the log line.
                Logger.notice("Updated Marketing Permissions v${marketingPermissions.component5()}")

                SettingsReader.Defaults.readDefault(sharedDependency, CustomerFlags.marketingPermissionsConsentForceOnce)

                findNavController().navigateUp()
            }
            Response.Status.Error -> {
                requireActivity().hideLordeTo()

                Logger.error(marketingPermissionsResponse.exception)
                // The popup is shown on the activity, so it stays up while the user remains on
                // this screen to retry.
                requireActivity().showErrorPopup(
                    title = R.string.marketingPermissionsConsent_legacy_error_title,
                    description = R.string.marketingPermissionsConsent_legacy_error_description
                )
            }
            else -> {}
        }
    }
}
