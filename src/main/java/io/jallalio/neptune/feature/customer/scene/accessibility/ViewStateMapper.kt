/*
 * Unwraps the ViewState from a ToggleState, so the debounced save stream in the view model works
 * on view states alone.
 */
package io.jallalio.neptune.feature.customer.scene.accessibility

import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.ToggleState
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.ViewState
import io.reactivex.rxjava3.functions.Function

internal object ViewStateMapper : Function<ToggleState, ViewState> {
    override fun apply(t: ToggleState): ViewState = t.viewState
}
