/*
 * Reducer for a loaded phone-number screen state that returns a copy with continueButtonState set
 * to Idle and every other field unchanged.
 */
package io.jallalio.neptune.feature.authentication.scene.phonenumber

import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.ViewState

object ContinueButtonIdleReducer : (ViewState.Loaded) -> ViewState.Loaded {

    override fun invoke(loaded: ViewState.Loaded) =
        loaded.copy(
            continueButtonState = AuthenticationContinueButtonState.Idle
        )
}
