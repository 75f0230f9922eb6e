package io.jallalio.neptune.feature.authentication.scene.phoneverification

/**
 * Same reset as AfterCodeErrorStateUpdate: error cleared, code state idle, everything else copied unchanged.
 */
object IdleCodeStateUpdate : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded by ({ loaded: AuthenticationPhoneVerificationViewModel.ViewState.Loaded ->
    loaded.copy(
        codeState = AuthenticationPhoneVerificationViewModel.CodeState.Idle,
    )
})
