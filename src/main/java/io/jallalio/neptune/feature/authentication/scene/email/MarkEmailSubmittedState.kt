/*
 * Reducer that marks the email as submitted on a loaded state, copying every other field
 * unchanged.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState

object MarkEmailSubmittedState : (ViewState.Loaded) -> ViewState.Loaded {

  override fun invoke(state: ViewState.Loaded): ViewState.Loaded {
    return state.copy(emailSubmitted = true)
  }
}
