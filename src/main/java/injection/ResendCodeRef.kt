package injection

import androidx.lifecycle.viewModelScope
import app.action2.Action2
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.emailverification.submitEmailLoginFlow
import kotlinx.coroutines.launch

/**
 * Gets notified when viewModel's resend button has been clicked
 */
internal class ResendCodeRef(
    private val viewModel: AuthenticationEmailVerificationViewModel
) : () -> Unit {

    /**
     * Tracks the resend action and resets the state before anything else.
     */
    override fun invoke() {
        viewModel.analyticsHelper.trackEvent(Action2.ActionAuthVerifyEmailResendCode)

        viewModel.updateViewState { it.copy(code = null, codeState = AuthenticationEmailVerificationViewModel.CodeState.Idle, showResendCodeButton = false) }

        // Without an email in the current view state, no login flow is submitted, yet
        // the resend cooldown still restarts.
        viewModel.viewState.value?.email?.let { email ->
            viewModel.viewModelScope.launch { viewModel.submitEmailLoginFlow(email) }
        }

        viewModel.startResendCooldown()
    }
}
