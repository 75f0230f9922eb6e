/*
 * Marks the phone number step as busy: applied to a loaded state, it returns a copy whose continue
 * button is in progress, leaving every other field unchanged.
 */
package io.jallalio.neptune.feature.authentication.scene.phonenumber

import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState

object InProgressStateReducer : (AuthenticationPhoneNumberViewModel.ViewState.Loaded) -> AuthenticationPhoneNumberViewModel.ViewState.Loaded {
    override fun invoke(loaded: AuthenticationPhoneNumberViewModel.ViewState.Loaded): AuthenticationPhoneNumberViewModel.ViewState.Loaded =
        loaded.copy(continueButtonState = AuthenticationContinueButtonState.InProgress)
}
