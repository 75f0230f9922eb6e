/*
 * Copies a loaded name state, keeping both names and replacing the continue-button state with the
 * one given at construction.
 */
package io.jallalio.neptune.feature.authentication.scene.name

import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel.ViewState

internal class ContinueButtonStateUpdate(
    private val continueButtonState: AuthenticationContinueButtonState
) : (ViewState.Loaded) -> ViewState.Loaded {

    /**
     * Returns a new Loaded instead of changing the passed state.
     */
    override fun invoke(state: ViewState.Loaded): ViewState.Loaded =
        ViewState.Loaded(
            firstName = state.firstName,
            lastName = state.lastName,
            continueButtonState = continueButtonState
        )
}
