/*
 * Reducer that sets showHelp when the loaded state's email is non-null and not blank, and
 * otherwise clears it.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState

object UpdateEmailFilledState : (ViewState.Loaded) -> ViewState.Loaded {

  override fun invoke(state: ViewState.Loaded): ViewState.Loaded {
    return state.copy(showHelp = state.email.isNullOrBlank().not())
  }
}
