package injection

import app.action2.Action2
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.emailverification.DefaultStateUpdate
import io.jallalio.neptune.feature.authentication.scene.emailverification.SubmitEmailLoginFlow
import m2.l_2
import m3.n_2

/**
 * Gets notified when viewModel's resend button has been clicked
 */
class ResendCodeRef(
    private val viewModel: AuthenticationEmailVerificationViewModel
) : () -> Unit {

    /**
     * Tracks the resend action and resets the state before anything else.
     */
    override fun invoke() {
        viewModel.actionHandler.handle(Action2.AuthVerifyEmailResendCode)

        viewModel.updateState(DefaultStateUpdate)

        // Without an email in the current view state, no login flow is submitted, yet
        // resendCodeCompleted still runs.
        viewModel.viewState.value?.email?.let { email ->
            l_2.c(n_2.a(viewModel), null, null, SubmitEmailLoginFlow(viewModel, email, null), 3)
        }

        viewModel.resendCodeCompleted()
    }
}
