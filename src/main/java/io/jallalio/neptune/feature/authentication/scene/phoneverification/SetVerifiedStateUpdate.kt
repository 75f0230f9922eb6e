/*
 * Marks the code as accepted by setting Success while keeping the entered code, which switches the
 * code field to its success style.
 */
package io.jallalio.neptune.feature.authentication.scene.phoneverification

object SetVerifiedStateUpdate : (AuthenticationPhoneVerificationViewModel.ViewState.Loaded) -> AuthenticationPhoneVerificationViewModel.ViewState.Loaded {
    override fun invoke(viewState: AuthenticationPhoneVerificationViewModel.ViewState.Loaded): AuthenticationPhoneVerificationViewModel.ViewState.Loaded =
        viewState.copy(
            codeState = AuthenticationPhoneVerificationViewModel.CodeState.Success,
        )
}
