package io.jallalio.neptune.feature.authentication.scene.phoneverification

/**
 * Only raises the phone-number-changed alert; any existing error stays in place.
 */
object PhoneVerificationLoadedWithFlag : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded by ({ loaded: AuthenticationPhoneVerificationViewModel.ViewState.Loaded ->
    loaded.copy(
        showResendCodeButton = true,
    )
})
