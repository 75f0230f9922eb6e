/*
 * Builds the debug settings screen. DebugScreen collects the view model's state flow and passes
 * the current ViewState, with the view model's change handlers, to DebugContent, which holds no
 * state of its own. Each control reads one ViewState field and reports edits only through its
 * callback. The view model then updates its state flow, and the new state comes back down as a
 * recomposition.
 */
package io.jallalio.neptune.shared.trippricereduction.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.SelectableChip
import app.settings.ui.SliderSetting
import app.lifecycle.compose.collectAsStateWhenStarted
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.util.toOption
import app.chips.ValueHolder
import app.chips.TextSpec
import io.jallalio.neptune.R

/**
 * The hiltViewModel() default resolves the view model through Hilt, and callers may pass their own
 * instance instead.
 */
@Composable
fun DebugScreen(
    model: TripPelbeVoDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) = DebugContent(
    state = model.stateFlow.collectAsStateWhenStarted().value,
    onNavigateUp = onNavigateUp,
    onSmartSaverAdEnabledChange = model::onSmartSaverAdEnabledChange,
    onApiDelayInSecondsChange = model::onApiDelayInSecondsChange,
    onCalculateForceErrorChange = model::onCalculateForceErrorChange
)

@Composable
fun DebugContent(
    state: TripPelbeVoDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onSmartSaverAdEnabledChange: (ValueHolder<Boolean>) -> Unit,
    onApiDelayInSecondsChange: (Int) -> Unit,
    onCalculateForceErrorChange: (Boolean) -> Unit,
) = TopBarWithTitleRes(titleRes = R.string.tripPelbeVoDebugPlugin_name, onNavigateUp = onNavigateUp) {

    // The chip options are derived from the current toggle value, and a selection is handed back
    // as a ValueHolder.
    SelectableChip(
        label = stringResource(R.string.tripPelbeVoDebug_smartSaverAdEnabled_label),
        enabled = TextSpec.FixedText(stringResource(R.string.tripPelbeVoDebug_smartSaverAdEnabled_subLabel)),
        status = state.smartSaverAdEnabledValue.remoteValue,
        currentValue = state.smartSaverAdEnabledValue.toOption(),
        onCurrentValueChange = onSmartSaverAdEnabledChange
    )

    // The range and the value both come from ViewState, so the slider's bounds can change along
    // with the state.
    SliderSetting(
        label = stringResource(R.string.tripPelbeVoDebug_apiDelay_label),
        description = stringResource(R.string.tripPelbeVoDebug_apiDelay_subLabel),
        valueRange = state.apiDelayInSecondsRange,
        value = state.apiDelayInSecondsValue,
        onValueChange = onApiDelayInSecondsChange
    )
    // The box shows only what the state holds, so a tap has no visible effect until the view model
    // updates calculateForceErrorValue.
    CheckboxRow(
        title = stringResource(R.string.tripPelbeVoDebug_calculate_forceError),
        checked = state.calculateForceErrorValue,
        onCheckedChange = onCalculateForceErrorChange
    )

}
