/*
 * Carries out the one-shot actions that AccountAndPrivacyViewModel emits, working directly on the
 * fragment it was built with. Because the class is a function type, an instance can be passed to
 * anything that takes a (ViewAction) -> Unit. Each branch of the when handles one action: an error
 * popup with a toggle reset, one of three dialogs, the system app-details screen, or a restart at
 * the splash destination. The three dialog branches show nothing while the fragment reports any
 * dialog, and otherwise pass a fixed tag to showDialogIfMissing.
 */
package io.jallalio.neptune.feature.customer.scene.accountprivacy

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.util.android.PopupHelper
import io.jallalio.neptune.R
import logging.Logger
import app.customer.privacy.DeactivateAnalyticsDialogProvider
import app.customer.privacy.DeleteAccountDialogProvider
import app.customer.privacy.DeleteAccountErrorDialogProvider
import app.animation.showDialogIfMissing

class AccountAndPrivacyActionHandler(
    private val fragment: AccountAndPrivacyFragment
) : (AccountAndPrivacyViewModel.ViewAction) -> Unit {

    /**
     * Every action is logged before it is dispatched. The when covers each ViewAction subclass, so
     * adding a subclass to the sealed class requires a new branch here.
     */
    override fun invoke(action: AccountAndPrivacyViewModel.ViewAction) {
        Logger.debug("Received action for $action")
        when (action) {
            is AccountAndPrivacyViewModel.ViewAction.ShowErrorAndResetMarketingPermissionToggles -> {
                with(PopupHelper) {
                    // The popup is shown first, and then all five switches are set to unchecked.
                    // This handler does not look at what the view state held for them.
                    fragment.requireActivity().showErrorPopup(
                        title = R.string.general_error_title,
                        description = R.string.general_error_description
                    )
                }
                // reset old states
                fragment.binding.analyticsSwitch.setChecked(false)
                fragment.binding.locationSwitch.setChecked(false)
                fragment.binding.notificationSwitch.setChecked(false)
                fragment.binding.marketingSwitch.setChecked(false)
                fragment.binding.personalisedSwitch.setChecked(false)
            }

            AccountAndPrivacyViewModel.ViewAction.ShowDeactivateAnalyticsDialog -> {
                // The hasNoDialogs check comes first, so a request that arrives while another
                // dialog is showing is dropped, not queued.
                if (fragment.hasNoDialogs()) {
                    fragment.showDialogIfMissing(
                        tag = "DEACTIVATE_ANALYTICS_DIALOG",
                        createDialog = DeactivateAnalyticsDialogProvider
                    )
                }
            }

            AccountAndPrivacyViewModel.ViewAction.ShowAccountDeletionDialog -> {
                if (fragment.hasNoDialogs()) {
                    fragment.showDialogIfMissing(
                        tag = "DELETE_ACCOUNT_DIALOG",
                        createDialog = DeleteAccountDialogProvider
                    )
                }
            }

            AccountAndPrivacyViewModel.ViewAction.OpenAppSettings -> {
                // Builds a package: URI from the context's own package name, so the settings
                // screen opens on this app's details. FLAG_ACTIVITY_NEW_TASK starts that screen in
                // its own task.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    val uri = Uri.fromParts(
                        "package",
                        fragment.requireContext().packageName,
                        null
                    )
                    data = uri
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                fragment.startActivity(intent)
            }

            AccountAndPrivacyViewModel.ViewAction.RestartApp -> {
                // Navigates to Splash with a cleared back stack and finishes the current activity,
                // so this screen does not remain behind the restarted flow.
                fragment.featureFlags.navigateWithOptions(
                    activity = fragment.requireActivity(),
                    destination = Destination.Splash,
                    options = FlowNavigationOptions(
                        clearBackStack = true,
                        finishCurrentActivity = true
                    )
                )
            }
            is AccountAndPrivacyViewModel.ViewAction.ShowDeleteAccountError -> {
                if (fragment.hasNoDialogs()) {
                    // Unlike the other two dialog providers, this one is built with the fragment,
                    // and a new instance is made each time the action arrives.
                    fragment.showDialogIfMissing(
                        tag = "DELETE_ACCOUNT_ERROR_DIALOG",
                        createDialog = DeleteAccountErrorDialogProvider(fragment)
                    )
                }
            }
        }
    }
}
