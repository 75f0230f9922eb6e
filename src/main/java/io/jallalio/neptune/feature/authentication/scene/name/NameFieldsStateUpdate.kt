/*
 * Turns name edits into a new Loaded state, recomputing the continue button from the resulting
 * names.
 */
package io.jallalio.neptune.feature.authentication.scene.name

import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState

/**
 * Applies the given name inputs to the loaded state; a null input keeps the current value.
 */
class NameFieldsStateUpdate(
    private val firstName: String?,
    private val lastName: String?,
    private val viewModel: AuthenticationNameViewModel,
) : (AuthenticationNameViewModel.ViewState.Loaded) -> AuthenticationNameViewModel.ViewState.Loaded {
    override operator fun invoke(
        state: AuthenticationNameViewModel.ViewState.Loaded
    ): AuthenticationNameViewModel.ViewState.Loaded {
        // A null input keeps the current value, so an update for one field leaves the other
        // intact.
        val newFirstName = firstName ?: state.firstName
        val newLastName = lastName ?: state.lastName
        return AuthenticationNameViewModel.ViewState.Loaded(
            firstName = newFirstName,
            lastName = newLastName,
            continueButtonState = if (newFirstName.isBlank() || newLastName.isBlank()) {
                AuthenticationContinueButtonState.Disabled
            } else {
                AuthenticationContinueButtonState.Idle
            },
        )
    }
}
