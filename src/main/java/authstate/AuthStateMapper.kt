package authstate

import app.auth4.AuthState
import app.onboarding.flow.FlowState
import io.jallalio.neptune.contract.auth.model.AuthenticationState

/**
 * Maps the authentication state to the flow step the app opens: the main app for an active user,
 * the outstanding sign-up step for a started one and the welcome step without a user.
 */
class AuthStateMapper {

    /**
     * Only a loaded state has a destination; null while it is still initial or loading, or failed.
     */
    operator fun invoke(state: AuthState, verificationCode: String? = null): FlowState? =
        (state as? AuthState.LoadedState)?.let { transform(it.authenticationState, verificationCode) }

    /**
     * The verification code (from an e-mail verification deep link) goes to the e-mail
     * verification step.
     */
    fun transform(state: AuthenticationState, verificationCode: String?): FlowState =
        when (state) {
            AuthenticationState.NoUser -> FlowState.SignUpStep.WelcomeStep
            AuthenticationState.StartedAuthUser.PhoneNumberPendingVerification -> FlowState.SignUpStep.PhoneVerificationStep
            AuthenticationState.StartedAuthUser.MissingEmail -> FlowState.SignUpStep.EnterEmailStep
            AuthenticationState.StartedAuthUser.MissingName -> FlowState.SignUpStep.EnterNameStep
            AuthenticationState.StartedAuthUser.EmailPendingVerification ->
                FlowState.SignUpStep.EmailVerificationStep(verificationCode)
            AuthenticationState.ActiveUser -> FlowState.MainAppStep
        }
}
