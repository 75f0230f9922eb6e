/*
 * Shows the network debug screen: a top bar with back navigation over four checkboxes, one per
 * debug flag. NetworkDebugScreen links NetworkDebugViewModel to NetworkDebugContent, which only
 * draws rows from a ViewState and reports taps through callbacks. A new checked value arrives only
 * as a fresh ViewState.
 */
package io.jallalio.neptune.shared.debug.network.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.compose.collectAsStateWhenStarted
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R

/**
 * Because model has a default and onNavigateUp is last, callers can pass onNavigateUp alone or as
 * a trailing lambda and let Hilt supply the view model.
 */
@Composable
fun NetworkDebugScreen(
    model: NetworkDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Reading .value here makes this function recompose on every new state, handing
    // NetworkDebugContent the latest ViewState.
    NetworkDebugContent(
        viewState = model.state.collectAsStateWhenStarted().value,
        onCertificatePinningFailureForceOnceChange = model::onCertificatePinningFailureForceOnceChange,
        onHttpLogsForceShowChange = model::onHttpLogsForceShowChange,
        onDisableIotConnectionChange = model::onDisableIotConnectionChange,
        onMockDataEnabledChange = model::onMockDataEnabledChange,
        onNavigateUp = onNavigateUp,
    )
}

/**
 * Holds no state of its own, so it can be rendered with a hand-built ViewState and plain lambdas
 * and no view model.
 */
@Composable
fun NetworkDebugContent(
    viewState: NetworkDebugViewModel.ViewState,
    onCertificatePinningFailureForceOnceChange: (Boolean) -> Unit,
    onHttpLogsForceShowChange: (Boolean) -> Unit,
    onDisableIotConnectionChange: (Boolean) -> Unit,
    onMockDataEnabledChange: (Boolean) -> Unit,
    onNavigateUp: () -> Unit,
) {
    TopBarWithTitleRes(titleRes = R.string.networkDebugPlugin_name, onNavigateUp = onNavigateUp) {
        // The checked value always comes from viewState, so a tap has no visible effect until the
        // store re-emits. currentTab (the divider) is set only on this row; if the rows are reordered, move it
        // to the new first row.
        CheckboxRow(
            title = stringResource(R.string.networkDebug_certificatePinningFailure_forceOnce_enabled),
            checked = viewState.certificatePinningFailureForceOnceValue,
            currentTab = true,
            onCheckedChange = onCertificatePinningFailureForceOnceChange,
        )
        // Each row pairs one ViewState field with its own callback. Swapping a pair would show one
        // flag while writing another.
        CheckboxRow(
            title = stringResource(R.string.networkDebug_httpLogs_forceShow_enabled),
            checked = viewState.httpLogsForceShowValue,
            onCheckedChange = onHttpLogsForceShowChange,
        )
        CheckboxRow(
            title = stringResource(R.string.networkDebug_disableIotConnection),
            checked = viewState.disableIotConnectionValue,
            onCheckedChange = onDisableIotConnectionChange,
        )
        CheckboxRow(
            title = stringResource(R.string.networkDebug_mockData_enabled),
            checked = viewState.mockDataEnabledValue,
            onCheckedChange = onMockDataEnabledChange,
        )
    }
}
