/*
 * Reducer that puts the continue button back to Idle on a loaded state, keeping every other field
 * as it was.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState

object SetIdleContinueButtonState : (ViewState.Loaded) -> ViewState.Loaded {

  override fun invoke(state: ViewState.Loaded): ViewState.Loaded {
    return state.copy(continueButtonState = AuthenticationContinueButtonState.Idle)
  }
}
