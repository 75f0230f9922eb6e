/*
 * Reducer that applies newly typed email text to a loaded state, with enabled choosing whether the
 * continue button is Idle or Disabled. The error flag is cleared when the input is blank or
 * enabled, and otherwise kept.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState

class SetEmailInputState(
    private val emailInput: String,
    private val enabled: Boolean
) : (ViewState.Loaded) -> ViewState.Loaded {

  override fun invoke(state: ViewState.Loaded): ViewState.Loaded {
    return state.copy(
        email = emailInput,
        showEmailHasError = if (emailInput.isBlank() || enabled) false else state.showEmailHasError,
        // The hint is dropped once the input already matches it.
        emailHint =
            if (emailInput.isNotBlank()) {
              if (state.emailHint?.toString() != emailInput) state.emailHint else null
            } else {
              null
            },
        continueButtonState =
            if (enabled) AuthenticationContinueButtonState.Idle
            else AuthenticationContinueButtonState.Disabled)
  }
}
