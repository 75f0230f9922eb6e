/*
 * Click handler that submits the entered first and last name at most once per attempt, using the
 * view model's finalizing flag as the guard. When the state is not Loaded or either name is blank,
 * it clears the flag again so a later click can retry.
 */
package app.auth.name

import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel
import io.jallalio.neptune.feature.authentication.scene.name.submitName
import kotlinx.coroutines.launch

class ContinueButtonFunction(
    private val viewModel: AuthenticationNameViewModel
) : () -> Unit {

    override fun invoke() {
        // Only the first click may submit the name
        if (viewModel.finalizing.getAndSet(true)) {
            return
        }

        val state = viewModel.uiState.value as? AuthenticationNameViewModel.ViewState.Loaded
            ?: run {
                viewModel.finalizing.getAndSet(false)
                return
            }

        val firstName = state.firstName
        val lastName = state.lastName

        if (firstName.isBlank() || lastName.isBlank()) {
            viewModel.finalizing.getAndSet(false)
            return
        }
        // After a launch the flag stays true, and this class never resets it.
        viewModel.viewModelScope.launch { viewModel.submitName(firstName, lastName) }
    }
}
