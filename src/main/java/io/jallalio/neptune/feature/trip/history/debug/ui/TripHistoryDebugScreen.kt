/*
 * Renders a debug screen with two checkboxes that toggle the trip-history empty and error debug
 * flags. TripHistoryDebugScreen gets the view model, collects its state while started and passes
 * state and callbacks to DebugContent. A tick goes to the view model, which writes the store. The
 * checkbox then redraws from the state flow, not from local state.
 */
package io.jallalio.neptune.feature.trip.history.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R

@Composable
public fun TripHistoryDebugScreen(
    model: TripHistoryDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    DebugContent(
        viewState = model.state.collectAsStateWhenStarted().value,
        onNavigateUp = onNavigateUp,
        onForceEmptyValueChange = model::onForceEmptyValueChange,
        onForceErrorValueChange = model::onForceErrorValueChange)
}

/**
 * Holds no state of its own: every value and callback comes in as a parameter.
 */
@Composable
fun DebugContent(
    viewState: TripHistoryDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onForceEmptyValueChange: (Boolean) -> Unit,
    onForceErrorValueChange: (Boolean) -> Unit
) {
    TopBarWithTitleRes(
        titleRes = R.string.tripHistoryDebugPlugin_name,
        onNavigateUp = onNavigateUp,

        ) {
        // Each checkbox shows the value held in viewState, so a click only shows up once the view
        // model emits the stored value.
        CheckboxRow(
            title = stringResource(R.string.tripHistoryDebug_forceEmpty),
            checked = viewState.forceEmptyValue,
            onCheckedChange = onForceEmptyValueChange)
        CheckboxRow(
            title = stringResource(R.string.tripHistoryDebug_forceError),
            checked = viewState.forceErrorValue,
            onCheckedChange = onForceErrorValueChange)
    }
}
