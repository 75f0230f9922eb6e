/*
 * Turns a loaded verification state into a copy whose codeState is Idle; the object is itself the
 * update function.
 */
package io.jallalio.neptune.feature.authentication.scene.phoneverification

object AfterCodeErrorStateUpdate : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded by ({ loaded: AuthenticationPhoneVerificationViewModel.ViewState.Loaded ->
    loaded.copy(
        codeState = AuthenticationPhoneVerificationViewModel.CodeState.Idle,
    )
})
