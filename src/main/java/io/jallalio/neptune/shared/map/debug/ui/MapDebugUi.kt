/*
 * Shows the map debug screen: a top bar titled from a string resource that holds one selectable
 * chip for the latest-renderer value. MapDebugScreen collects the view model's state and passes
 * it, with the toggle handler, into MapDebugContent, which keeps no state of its own.
 */
package io.jallalio.neptune.shared.map.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.SelectableChip
import app.ui.TopBarWithTitleRes
import app.util.toOption
import app.chips.ValueHolder
import io.jallalio.neptune.R

@Composable
fun MapDebugScreen(model: MapDebugViewModel = hiltViewModel(), onNavigateUp: () -> Unit) {
    val state by model.state.collectAsStateWhenStarted()
    MapDebugContent(
        state = state,
        onToggle = model::onLatestRendererEnabledToggleStateChange,
        onNavigateUp = onNavigateUp,
    )
}

@Composable
private fun MapDebugContent(
    state: MapDebugViewModel.ViewState,
    onToggle: (ValueHolder<Boolean>) -> Unit,
    onNavigateUp: () -> Unit,
) = TopBarWithTitleRes(
    titleRes = R.string.mapDebugPlugin_name,
    onNavigateUp = onNavigateUp,
) {
    // The chip takes both its status and its current value from the same ConfigResult, and each
    // change goes straight back to the view model.
    SelectableChip(
        label = stringResource(R.string.mapDebug_rendererLatest_enabled),
        status = state.latestRendererEnabledState.remoteValue,
        currentValue = state.latestRendererEnabledState.toOption(),
        onCurrentValueChange = onToggle,
    )
}
