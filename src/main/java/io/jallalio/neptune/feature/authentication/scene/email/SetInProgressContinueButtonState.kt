/*
 * Reducer that switches the continue button to InProgress on a loaded state, copying every other
 * field unchanged.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState

object SetInProgressContinueButtonState : (ViewState.Loaded) -> ViewState.Loaded {

  override fun invoke(state: ViewState.Loaded): ViewState.Loaded {
    return state.copy(continueButtonState = AuthenticationContinueButtonState.InProgress)
  }
}
