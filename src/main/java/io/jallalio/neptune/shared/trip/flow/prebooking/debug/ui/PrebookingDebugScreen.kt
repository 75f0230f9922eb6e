package io.jallalio.neptune.shared.trip.flow.prebooking.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import debugui.DebugColumnScaffold
import flowstate.collectStateValue
import io.jallalio.neptune.R

@Composable
fun PrebookingDebugScreen(
    model: PrebookingDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    PrebookingDebugContent(
        viewState = collectStateValue(model.viewState),
        onNavigateUp = onNavigateUp,
        onNewPrebookingInfoChannelEnabledChange = model::onNewPrebookingInfoChannelEnabledChange,
    )
}

/**
 * Takes plain state and callbacks, so it renders without a view model or Hilt.
 */
@Composable
fun PrebookingDebugContent(
    viewState: PrebookingDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onNewPrebookingInfoChannelEnabledChange: (Boolean) -> Unit,
) {
    DebugColumnScaffold(
        titleRes = R.string.prebookingDebugPlugin_name,
        onNavigateUp = onNavigateUp,
        content = {
            CheckboxRow(
                checked = viewState.newPrebookingInfoChannelEnabledValue,
                text = stringResource(id = R.string.prebookingDebug_newPrebookingInfoChannel_enabled),
                enabled = true,
                onCheckedChange = onNewPrebookingInfoChannelEnabledChange,
            )
        },
    )
}
