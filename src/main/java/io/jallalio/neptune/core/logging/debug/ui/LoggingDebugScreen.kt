/*
 * Shows a debug screen for choosing which log levels are allowed, with an option to override the
 * remote configuration. LoggingDebugScreen gets its view model from Hilt, reads the model's view
 * state, and passes that state and the model's toggle handlers to LogLevelToggles. Each checkbox
 * sends its new Boolean back to the model. A change appears on screen only once viewState emits
 * it, because every checked value is read from state.
 */
package io.jallalio.neptune.core.logging.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.ChipSpacing
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R

@Composable
fun LoggingDebugScreen(
    model: LoggingDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // Delegated with by, so each read of state gets the latest collected ViewState, and the screen
    // recomposes when it changes.
    val state by model.viewState.collectAsStateWhenStarted()

    // Method references pass the model's handlers straight through, so LogLevelToggles never sees
    // the model itself.
    LogLevelToggles(
        state = state,
        onIgnoreRemoteConfigToggleStateChange = model::onIgnoreRemoteConfigToggleStateChange,
        onEnableVerboseToggleStateChange = model::onEnableVerboseToggleStateChange,
        onEnableDebugToggleStateChange = model::onEnableDebugToggleStateChange,
        onEnableInfoToggleStateChange = model::onEnableInfoToggleStateChange,
        onEnableWarningToggleStateChange = model::onEnableWarningToggleStateChange,
        onEnableErrorToggleStateChange = model::onEnableErrorToggleStateChange,
        onNavigateUp = onNavigateUp
    )
}

/**
 * Holds no state of its own. Every checked and enabled value comes from state, and every change
 * leaves through a callback, so any ViewState can drive it.
 */
@Composable
fun LogLevelToggles(
    state: LoggingDebugViewModel.ViewState,
    onIgnoreRemoteConfigToggleStateChange: (Boolean) -> Unit,
    onEnableVerboseToggleStateChange: (Boolean) -> Unit,
    onEnableDebugToggleStateChange: (Boolean) -> Unit,
    onEnableInfoToggleStateChange: (Boolean) -> Unit,
    onEnableWarningToggleStateChange: (Boolean) -> Unit,
    onEnableErrorToggleStateChange: (Boolean) -> Unit,
    onNavigateUp: () -> Unit
) {
    TopBarWithTitleRes(
        titleRes = R.string.loggingDebugPlugin_name,
        onNavigateUp = onNavigateUp
    ) {
        // This row stays enabled at all times, because it controls whether the five level rows
        // below can be used.
        CheckboxRow(
            title = stringResource(R.string.loggingDebug_allowedLogLevel_overrideRemote),
            checked = state.ignoreRemoteConfig,
            onCheckedChange = onIgnoreRemoteConfigToggleStateChange
        )

        // The start padding indents the level rows so they sit visually under the override row.
        Column(
            modifier = Modifier.padding(start = ChipSpacing.chipPaddingStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The enabled flag of this row and the four rows after it follows ignoreRemoteConfig.
            // For example, if ignoreRemoteConfig is false and verboseEnabled is true, the box
            // shows as checked but cannot be toggled.
            CheckboxRow(
                title = stringResource(R.string.loggingDebug_logLevel_verbose),
                checked = state.verboseEnabled,
                enabled = state.ignoreRemoteConfig,
                onCheckedChange = onEnableVerboseToggleStateChange
            )

            CheckboxRow(
                title = stringResource(R.string.loggingDebug_logLevel_debug),
                checked = state.debugEnabled,
                enabled = state.ignoreRemoteConfig,
                onCheckedChange = onEnableDebugToggleStateChange
            )

            CheckboxRow(
                title = stringResource(R.string.loggingDebug_logLevel_info),
                checked = state.infoEnabled,
                enabled = state.ignoreRemoteConfig,
                onCheckedChange = onEnableInfoToggleStateChange
            )

            CheckboxRow(
                title = stringResource(R.string.loggingDebug_logLevel_warning),
                checked = state.warningEnabled,
                enabled = state.ignoreRemoteConfig,
                onCheckedChange = onEnableWarningToggleStateChange
            )

            CheckboxRow(
                title = stringResource(R.string.loggingDebug_logLevel_error),
                checked = state.errorEnabled,
                enabled = state.ignoreRemoteConfig,
                onCheckedChange = onEnableErrorToggleStateChange
            )
        }
    }
}
