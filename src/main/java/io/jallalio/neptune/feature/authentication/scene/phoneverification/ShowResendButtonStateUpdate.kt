package io.jallalio.neptune.feature.authentication.scene.phoneverification

/**
 * Only shows the resend-code button; any existing error stays in place.
 */
object ShowResendButtonStateUpdate : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded by ({ loaded: AuthenticationPhoneVerificationViewModel.ViewState.Loaded ->
    loaded.copy(
        showResendCodeButton = true,
    )
})
