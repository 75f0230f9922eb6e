/*
 * Clears the entered code and returns to the Idle code state, leaving other Loaded fields
 * unchanged, so the screen shows an empty, enabled, default-styled field.
 */
package io.jallalio.neptune.feature.authentication.scene.phoneverification

object SetIdleStateUpdate : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded {
    override fun invoke(viewState: AuthenticationPhoneVerificationViewModel.ViewState.Loaded): AuthenticationPhoneVerificationViewModel.ViewState.Loaded =
        viewState.copy(
            code = null,
            codeState = AuthenticationPhoneVerificationViewModel.CodeState.Idle,
        )
}
