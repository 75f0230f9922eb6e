/*
 * Reducer that passes enabled to withAcceptance for the wheelchair access switch only, copying
 * every other view state field unchanged.
 */
package io.jallalio.neptune.feature.customer.scene.accessibility

import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.ViewState

internal class SetTertiaryToggleLambda(private val enabled: Boolean) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState) = state.copy(
        wheelchairAccessSwitchState = state.wheelchairAccessSwitchState.withAcceptance(enabled),
    )
}
