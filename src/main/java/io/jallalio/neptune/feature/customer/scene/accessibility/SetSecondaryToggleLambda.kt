/*
 * Reducer that passes enabled to withAcceptance for the visual impairment switch only, copying
 * every other view state field unchanged.
 */
package io.jallalio.neptune.feature.customer.scene.accessibility

import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.ViewState

internal class SetSecondaryToggleLambda(private val enabled: Boolean) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState) = state.copy(
        visualImpairmentSwitchState = state.visualImpairmentSwitchState.withAcceptance(enabled),
    )
}
