/*
 * Resets codeState to Idle in a copy of the loaded state, the same result
 * AfterCodeErrorStateUpdate gives.
 */
package io.jallalio.neptune.feature.authentication.scene.phoneverification

object ProfileFailureStateUpdate : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded by ({ loaded: AuthenticationPhoneVerificationViewModel.ViewState.Loaded ->
    loaded.copy(
        codeState = AuthenticationPhoneVerificationViewModel.CodeState.Idle,
    )
})
