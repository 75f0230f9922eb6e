package io.jallalio.neptune.shared.trip.flow.core.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R

@Composable
internal fun ZenteVanDebugScreen(
    state: ZenteVanDebugViewModel.ViewState,
    onDrawerOnRalviToEnabledChange: (Boolean) -> Unit,
    onNavigateUp: () -> Unit,
) {
    TopBarWithTitleRes(titleRes = R.string.zenteVanDebugPlugin_name, onNavigateUp = onNavigateUp) {
        // checked comes from the stored value rather than local state, so a click shows up only
        // once the store emits it.
        CheckboxRow(
            title = stringResource(R.string.zenteVanDebug_drawerOnRalviTo_enabled_label),
            secondaryText = stringResource(R.string.zenteVanDebug_drawerOnRalviTo_enabled_subLabel),
            checked = state.drawerOnRalviToEnabledValue,
            enabled = true,
            onCheckedChange = onDrawerOnRalviToEnabledChange,
        )
    }
}

/**
 * The route gets the view model and collects its state. ZenteVanDebugScreen takes only a plain
 * ViewState and callbacks, so it can be called without a view model.
 */
@Composable
internal fun ZenteVanDebugRoute(
    viewModel: ZenteVanDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    ZenteVanDebugScreen(
        state = viewModel.state.collectAsStateWhenStarted().value,
        onDrawerOnRalviToEnabledChange = viewModel::onDrawerOnRalviToEnabledChange,
        onNavigateUp = onNavigateUp,
    )
}
