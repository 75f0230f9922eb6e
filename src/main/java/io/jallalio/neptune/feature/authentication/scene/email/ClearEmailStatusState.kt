/*
 * Reducer for the loaded email view state that clears the submitted flag, leaving every other
 * field unchanged.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState

object ClearEmailStatusState : (ViewState.Loaded) -> ViewState.Loaded {

  override fun invoke(state: ViewState.Loaded): ViewState.Loaded {
    return state.copy(emailSubmitted = false)
  }
}
