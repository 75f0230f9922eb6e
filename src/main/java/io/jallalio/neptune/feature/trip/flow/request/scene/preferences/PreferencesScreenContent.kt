/*
 * Wraps a single PreferencesHeightContainer call as a composable lambda object and forwards a
 * modifier, one preferences snapshot and eight callbacks to it unchanged.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.trip.flow.request.scene.preferences.TripPreferencesViewModel.PreferencesState

/**
 * Each callback is passed on as given, with no wrapping, so it fires exactly when
 * PreferencesHeightContainer calls it. A changed state or callback needs a new instance.
 */
class PreferencesScreenContent(val modifier: Modifier, val preferences: PreferencesState, val onAdultsChanged: (Int) -> Unit, val onChildrenChanged: (Int) -> Unit, val onEvteZoChanged: (Int) -> Unit, val onBoosterChanged: (Int) -> Unit, val onFirstAction: () -> Unit, val onFirstChange: (Boolean) -> Unit, val onSecondAction: () -> Unit, val onSecondChange: (Boolean) -> Unit) : @Composable() () -> kotlin.Unit {
    @Composable() override fun invoke() {
        PreferencesHeightContainer(
            modifier = modifier,
            preferences = preferences,
            onAdultsChanged = onAdultsChanged,
            onChildrenChanged = onChildrenChanged,
            onEvteZoChanged = onEvteZoChanged,
            onBoosterChanged = onBoosterChanged,
            onFirstAction = onFirstAction,
            onFirstChange = onFirstChange,
            onSecondAction = onSecondAction,
            onSecondChange = onSecondChange
        )
    }
}
