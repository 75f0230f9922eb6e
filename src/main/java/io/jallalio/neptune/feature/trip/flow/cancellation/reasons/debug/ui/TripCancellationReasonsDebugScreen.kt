/*
 * Shows a debug screen with one chip for the cancellation feedback toggle. DebugScreen collects
 * the view model's state while started and passes it down. DebugScreenContent renders the chip
 * with the remote value as its status and the toOption form of the state as its current value.
 * Chip changes go straight back to the view model.
 */
package io.jallalio.neptune.feature.trip.flow.cancellation.reasons.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.SelectableChip
import app.chips.ValueHolder
import io.jallalio.neptune.R
import app.ui.TopBarWithTitleRes
import app.lifecycle.compose.collectAsStateWhenStarted
import app.util.toOption

@Composable
private fun DebugScreenContent(
    state: TripCancellationReasonsDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onToggleChange: (ValueHolder<Boolean>) -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = R.string.tripCancellationReasonsDebugPlugin_name,
        onNavigateUp = onNavigateUp,
    ) {
        val label = stringResource(
            R.string.tripCancellationReasonsDebug_cancellationFeedback_enabled,
        )
        SelectableChip(
            label = label,
            status = state.cancellationFeedbackEnabledState.remoteValue,
            currentValue = state.cancellationFeedbackEnabledState.toOption(),
            onCurrentValueChange = onToggleChange,
        )
    }
}

@Composable
internal fun DebugScreen(
    model: TripCancellationReasonsDebugViewModel =
        hiltViewModel<TripCancellationReasonsDebugViewModel>(),
    onNavigateUp: () -> Unit,
) {
    // The hiltViewModel default means callers need to supply only onNavigateUp, while a model can
    // still be passed in explicitly.
    DebugScreenContent(
        state = model.viewState.collectAsStateWhenStarted().value,
        onNavigateUp = onNavigateUp,
        onToggleChange = model::onCancellationFeedbackEnabledToggleStateChange,
    )
}
