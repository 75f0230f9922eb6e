/*
 * Connects the email-resend Compose screen to the fragment that hosts it. Invoking the content
 * renders EmailResendScreen with the fragment's view model. It also passes callbacks that close
 * the activity, navigate, open the troubleshooting dialog and show error, success or warning
 * popups through the fragment and its activity.
 */
package app.customer.emailresend

import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.Composable
import app.animation.showDialogIfMissing
import app.popup3.ClearPopupSetup
import app.popup3.show
import app.popup3.PopupType
import app.popup3.TextPopupSetup
import app.util.android.PopupHelper
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.emailresend.EmailResendScreen
import io.jallalio.neptune.feature.customer.scene.emailresend.ProfileEmailResendFragment

class EmailResendContent(private val fragment: ProfileEmailResendFragment) {

    /**
     * Each callback looks up the activity or nav controller only when it runs, so the fragment
     * must be attached at that point. The error callback replaces a null title or description with
     * 0 before calling the popup helper.
     */
    @Composable
    operator fun invoke() = EmailResendScreen(
        onCloseScreen = { fragment.requireActivity().finish() },
        onNavigateBack = { NavHostFragment.findNavController(fragment).popBackStack() },
        onNavigateUp = { NavHostFragment.findNavController(fragment).navigateUp() },
        onShowTroubleShootDialog = { fragment.showDialogIfMissing( "TROUBLESHOOT_DIALOG", TroubleshootDialogConfig) },
        showErrorPopup = { title, description ->
            with(PopupHelper) { fragment.requireActivity().showErrorPopup(title ?: 0, description ?: 0, ErrorPopupSetup) }
        },
        showSuccessPopup = {
            with(PopupHelper) {
                // The success popup has an empty title and shows only the resend-success
                // description.
                fragment.requireActivity().showAlertPopup(
                    "",
                    fragment.getString(R.string.profileEmailLinkResend_troubleshoot_resend_success_description)
                )
            }
        },
        showWarningPopup = {
            fragment.requireActivity().window.show(
                PopupType.Warning,
                TextPopupSetup(
                    title = "",
                    description = fragment.getString(R.string.profileEmailLinkResend_error_alreadyVerified),
                    configure = ClearPopupSetup
                )
            )
        },
        model = fragment.viewModel
    )
}
