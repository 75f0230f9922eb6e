package app.customer.emailresend

import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.Composable
import app.animation.showDialogIfMissing
import app.popup3.ClearPopupSetup
import app.popup3.PopupLauncher
import app.popup3.PopupType
import app.popup3.TextPopupSetup
import app.util.android.PopupHelper
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.emailresend.EmailResendScreen
import io.jallalio.neptune.feature.customer.scene.emailresend.ProfileEmailResendFragment

/**
 * Wires the email resend scene callbacks to this fragment and its activity.
 */
class EmailResendContent(private val fragment: ProfileEmailResendFragment) {

    /**
     * Back finishes the whole activity. The troubleshoot tag here must equal the tag in
     * `TroubleshootDialogConfig`. Both info popups use an empty title and show only a body text.
     */
    @Composable
    operator fun invoke() = EmailResendScreen(
        onBackClicked = { fragment.requireActivity().finish() },
        onStartFlowClicked = { NavHostFragment.findNavController(fragment).popBackStack() },
        onDoneClicked = { NavHostFragment.findNavController(fragment).navigateUp() },
        onTroubleshootClicked = { showDialogIfMissing(fragment, "TROUBLESHOOT_DIALOG", TroubleshootDialogConfig) },
        onError = { title, description ->
            PopupHelper.showErrorPopup(fragment.requireActivity(), title, description, ErrorPopupSetup)
        },
        resendTroubleShootFinished = {
            PopupHelper.showAlertPopup(
                fragment.requireActivity(),
                "",
                fragment.getString(R.string.profileEmailLinkResend_troubleshoot_resend_success_description)
            )
        },
        showEmailVerifiedPopup = {
            PopupLauncher.show(
                fragment.requireActivity().window,
                PopupType.Warning,
                TextPopupSetup(
                    title = "",
                    body = fragment.getString(R.string.profileEmailLinkResend_error_alreadyVerified),
                    popupConfig = ClearPopupSetup
                )
            )
        },
        viewModel = fragment.viewModel
    )
}
