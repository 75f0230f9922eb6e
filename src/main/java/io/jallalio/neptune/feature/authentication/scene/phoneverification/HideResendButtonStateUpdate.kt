package io.jallalio.neptune.feature.authentication.scene.phoneverification

/**
 * Hides the resend-code button; the code state is kept.
 */
object HideResendButtonStateUpdate : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded by ({ loaded: AuthenticationPhoneVerificationViewModel.ViewState.Loaded ->
    loaded.copy(
        showResendCodeButton = false,
    )
})
