package io.jallalio.neptune.feature.authentication.scene.phoneverification

/**
 * Clears the error and hides the phone-number-changed alert; the code state is kept.
 */
object PhoneVerificationLoadedNoFlags : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded by ({ loaded: AuthenticationPhoneVerificationViewModel.ViewState.Loaded ->
    loaded.copy(
        showResendCodeButton = false,
    )
})
