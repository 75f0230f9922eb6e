/*
 * Replaces the view model's current UiState by assigning the given state to its uiState value.
 */
package io.jallalio.neptune.feature.trip.flow.guidance.scene

internal class GuidanceStateUpdater(
    private val model: AlriRioViewModel,
) {

    suspend operator fun invoke(state: AlriRioViewModel.UiState) {
        model.uiState.value = state
    }
}
