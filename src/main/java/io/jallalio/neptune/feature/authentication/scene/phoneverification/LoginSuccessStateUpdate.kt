/*
 * Turns a loaded verification state into a copy with codeState set to Success, as a stateless
 * function object.
 */
package io.jallalio.neptune.feature.authentication.scene.phoneverification

object LoginSuccessStateUpdate : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded by ({ loaded: AuthenticationPhoneVerificationViewModel.ViewState.Loaded ->
    loaded.copy(codeState = AuthenticationPhoneVerificationViewModel.CodeState.Success)
})
