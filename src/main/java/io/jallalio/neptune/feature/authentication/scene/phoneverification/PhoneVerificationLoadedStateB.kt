package io.jallalio.neptune.feature.authentication.scene.phoneverification

/**
 * Same reset as state A: error cleared, code state idle, everything else copied unchanged.
 */
object PhoneVerificationLoadedStateB : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded by ({ loaded: AuthenticationPhoneVerificationViewModel.ViewState.Loaded ->
    loaded.copy(
        codeState = AuthenticationPhoneVerificationViewModel.CodeState.Idle,
    )
})
