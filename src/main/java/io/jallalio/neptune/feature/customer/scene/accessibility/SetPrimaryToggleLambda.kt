/*
 * Reducer that passes enabled to withAcceptance for the extended walking time switch only, copying
 * every other view state field unchanged.
 */
package io.jallalio.neptune.feature.customer.scene.accessibility

import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.ViewState

internal class SetPrimaryToggleLambda(private val enabled: Boolean) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState) = state.copy(
        extendedWalkingTimeSwitchState = state.extendedWalkingTimeSwitchState.withAcceptance(enabled),
    )
}
