/*
 * Renders a debug screen with a single checkbox for the NewPrebookingInfoChannelEnabled prebooking
 * setting. PrebookingDebugScreen takes the view model's state and change handler and passes them
 * to PrebookingDebugContent, which draws only from the values it is given.
 */
package io.jallalio.neptune.shared.trip.flow.prebooking.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R

@Composable
fun PrebookingDebugScreen(
    model: PrebookingDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // The checkbox is never flipped locally: a tap goes to the view model, and the box changes
    // only when viewState carries a new value.
    PrebookingDebugContent(
        viewState = model.viewState.collectAsStateWhenStarted().value,
        onNavigateUp = onNavigateUp,
        onNewPrebookingInfoChannelEnabledChange = model::onNewPrebookingInfoChannelEnabledChange,
    )
}

@Composable
fun PrebookingDebugContent(
    viewState: PrebookingDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onNewPrebookingInfoChannelEnabledChange: (Boolean) -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = R.string.prebookingDebugPlugin_name,
        onNavigateUp = onNavigateUp,
        content = {
            CheckboxRow(
                checked = viewState.newPrebookingInfoChannelEnabledValue,
                title = stringResource(id = R.string.prebookingDebug_newPrebookingInfoChannel_enabled),
                enabled = true,
                onCheckedChange = onNewPrebookingInfoChannelEnabledChange,
            )
        },
    )
}
