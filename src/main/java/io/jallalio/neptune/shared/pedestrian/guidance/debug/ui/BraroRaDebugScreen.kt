/*
 * Renders a debug screen that collects the view model's state flow and shows its one text field
 * under a top bar whose back action calls onNavigateUp.
 */
package io.jallalio.neptune.shared.pedestrian.guidance.debug.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.TopBarWithTitleRes
import app.settings.ui.ChipSpacing
import io.jallalio.neptune.R

@Composable
fun BraroRaDebugScreen(
    model: BraroRaDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // collectAsState recomposes this screen whenever uiState emits a new ViewState, and the by
    // delegate reads its current value.
    val viewState by model.uiState.collectAsState()
    DebugContent(state = viewState, onNavigateUp = onNavigateUp)
}

/**
 * Takes plain state and a callback rather than the view model, so it can be rendered with any
 * ViewState.
 */
@Composable
fun DebugContent(
    state: BraroRaDebugViewModel.ViewState,
    onNavigateUp: () -> Unit
) {
    TopBarWithTitleRes(
        titleRes = R.string.braroRaDebugPlugin_name,
        onNavigateUp = onNavigateUp
    ) {
        Text(
            text = state.reservedForFutureUse,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ChipSpacing.chipPaddingStart,
                    vertical = ChipSpacing.chipPaddingTop
                )
        )
    }
}
