/*
 * Renders a debug screen with one checkbox for forcing the airport greeting. The screen composable
 * collects the view model's state and passes the current value and the change handler to a
 * stateless content composable, which draws the top bar and the row.
 */
package io.jallalio.neptune.shared.trip.flow.greeting.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R
import app.lifecycle.compose.collectAsStateWhenStarted

/**
 * The view model defaults to the Hilt-provided instance, so a caller can pass its own.
 */
@Composable
internal fun TripGreetingDebugScreen(
    model: TripGreetingDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    val viewState = model.viewState.collectAsStateWhenStarted()
    TripGreetingDebugContent(
        viewState = viewState.value,
        onNavigateUp = onNavigateUp,
        onAirportGreetingForcedChange = model::onAirportGreetingForcedChange
    )
}

@Composable
internal fun TripGreetingDebugContent(
    viewState: TripGreetingDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onAirportGreetingForcedChange: (Boolean) -> Unit
) {
    TopBarWithTitleRes(
        titleRes = R.string.tripGreetingDebugPlugin_name,
        onNavigateUp = onNavigateUp
    ) {
        // The checked state comes from viewState and not from the click, so the box shows whatever
        // value the view model publishes.
        CheckboxRow(
            title = stringResource(R.string.tripGreetingDebug_airportGreetingForced),
            checked = viewState.airportGreetingForcedValue,
            onCheckedChange = onAirportGreetingForcedChange
        )
    }
}
