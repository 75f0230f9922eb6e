/*
 * Builds a debug settings screen whose values come from CaltaVexViewModel and whose edits go back
 * to it as callbacks. CaltaVexScreen collects the view model's ViewState through
 * collectAsStateWhenStarted and binds the model's methods as callbacks. CaltaVexScaffold lays out
 * the screen under a top bar: a log republish timeout setting, the HTTP fallback group, a checkbox
 * toggle and two navigation rows. None of these composables keeps state of its own; values flow
 * down from ViewState and every change flows up through a callback. AwsIoTConnectionStateSummary
 * is separate: it is an AnnotatedString builder extension that renders a list of connection states
 * as coloured text.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.pusher

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import result.ConnectionState
import connectioncolor.connectionStateColor
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.settings.ui.RemoteOverrideSetting
import app.settings.ui.SelectableChip
import app.lifecycle.compose.collectAsStateWhenStarted
import app.chips.ValueHolder
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.pusher.debug.ui.pusher.CaltaVexViewModel.ViewState
import listitem.ListItem
import app.util.toOption

/**
 * Takes a finished ViewState plus callbacks and never touches the view model, so any caller that
 * supplies these arguments can drive it.
 */
@Composable
fun CaltaVexScaffold(
    state: ViewState,
    onLogRepublishTimeoutRemoteOverrideChange: (Boolean) -> Unit,
    onLogRepublishTimeoutLocalValueChange: (Int) -> Unit,
    onHttpFallbackEnabledStateChange: (ValueHolder<Boolean>) -> Unit,
    onHttpFallbackTriggerRemoteOverrideChange: (Boolean) -> Unit,
    onHttpFallbackTriggerLocalValueChange: (Int) -> Unit,
    onHttpFallbackPollingRemoteOverrideChange: (Boolean) -> Unit,
    onHttpFallbackPollingLocalValueChange: (Int) -> Unit,
    onShowAwsIoTConnectionStateInZenteVanEnabledChange: (Boolean) -> Unit,
    onNavigateToConnectivityMonitoring: () -> Unit,
    onNavigateToPusherTopics: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // Everything in this lambda is the top bar's content, and the rows appear in the order they
    // are called; onNavigateUp goes only to the top bar.
    TopBarWithTitleRes(titleRes = R.string.caltaVexPlugin_name, onNavigateUp = onNavigateUp) {
        // Passes the current value and its permitted range from state; the override switch reports
        // a Boolean and a new local value arrives as an Int.
        RemoteOverrideSetting(
            overrideRemoteTitle = stringResource(R.string.caltaVex_logRepublishTimeoutInMillis_overrideRemote),
            valueTitle = stringResource(R.string.caltaVex_logRepublishTimeoutInMillis),
            configValue = state.logRepublishTimeoutInSecondsState,
            valueRange = state.logRepublishTimeoutInSecondsRange,
            onOverrideRemoteChange = onLogRepublishTimeoutRemoteOverrideChange,
            onValueChange = onLogRepublishTimeoutLocalValueChange
        )
        // Arguments are positional, so the enabled-state callback must come first and the trigger
        // pair must come before the polling pair, as in HttpFallbackSettings' parameter list.
        HttpFallbackSettings(
            state,
            onHttpFallbackEnabledStateChange,
            onHttpFallbackTriggerRemoteOverrideChange,
            onHttpFallbackTriggerLocalValueChange,
            onHttpFallbackPollingRemoteOverrideChange,
            onHttpFallbackPollingLocalValueChange
        )
        // Only the one Boolean from state is passed down, so this toggle recomposes from that
        // value alone.
        ShowAwsIoTConnectionStateToggle(
            state.showAwsIoTConnectionStateInZenteVanEnabledValue,
            onShowAwsIoTConnectionStateInZenteVanEnabledChange
        )
        // Both navigation rows just invoke the caller's callbacks; the screen itself does not
        // navigate.
        ListItem(headline = stringResource(R.string.caltaVex_showConnectivityMonitoring), onClick = onNavigateToConnectivityMonitoring)
        ListItem(headline = stringResource(R.string.caltaVex_showPusherTopics), onClick = onNavigateToPusherTopics)
    }
}

/**
 * Unless a model is passed in, Hilt resolves one from the current ViewModelStoreOwner, so repeated
 * compositions reuse the same instance.
 */
@Composable
fun CaltaVexScreen(
    model: CaltaVexViewModel = hiltViewModel(),
    onNavigateToConnectivityMonitoringScene: () -> Unit,
    onNavigateToPusherTopicsScene: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // The arguments are passed by position and must follow CaltaVexScaffold's parameter order.
    // Several callbacks share the types (Boolean) -> Unit and (Int) -> Unit, so swapping two of
    // them still compiles but wires the wrong setting.
    CaltaVexScaffold(
        model.viewState.collectAsStateWhenStarted().value,
        model::onLogRepublishTimeoutInSecondsRemoteOverrideEnabledChange,
        model::onLogRepublishTimeoutInSecondsLocalValueChange,
        model::onHttpFallbackEnabledStateChange,
        model::onHttpFallbackTriggerThresholdInSecondsRemoteOverrideEnabledChange,
        model::onHttpFallbackTriggerThresholdInSecondsLocalValueChange,
        model::onHttpFallbackPollingFrequencyInSecondsRemoteOverrideEnabledChange,
        model::onHttpFallbackPollingFrequencyInSecondsLocalValueChange,
        model::onShowAwsIoTConnectionStateInZenteVanEnabledChange,
        onNavigateToConnectivityMonitoringScene,
        onNavigateToPusherTopicsScene,
        onNavigateUp
    )
}

/**
 * The checkbox shows only `enabled` and reports each click through onCheckedChange; it stays as it
 * is until the caller feeds back a changed value.
 */
@Composable
fun ShowAwsIoTConnectionStateToggle(
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    CheckboxRow(
        title = stringResource(R.string.caltaVex_showAwsIoTConnectionStateInZenteVan_enabled_label),
        checked = enabled,
        style = CheckboxRowStyle.Standard,
        onCheckedChange = onCheckedChange
    )
}

/**
 * The Column stacks the chip and both override settings vertically inside the top bar's content.
 */
@Composable
fun HttpFallbackSettings(
    state: ViewState,
    onHttpFallbackEnabledStateChange: (ValueHolder<Boolean>) -> Unit,
    onHttpFallbackTriggerRemoteOverrideChange: (Boolean) -> Unit,
    onHttpFallbackTriggerLocalValueChange: (Int) -> Unit,
    onHttpFallbackPollingRemoteOverrideChange: (Boolean) -> Unit,
    onHttpFallbackPollingLocalValueChange: (Int) -> Unit,
) {
    Column {
        // The chip receives the same holder twice: converted with toOption() for the current
        // option, and as its raw value for selection. A selection reports a ValueHolder<Boolean>,
        // not a plain Boolean.
        SelectableChip(
            title = stringResource(R.string.caltaVex_httpFallbackEnabled),
            currentStateOption = state.httpFallbackEnabledState.toOption(),
            selected = state.httpFallbackEnabledState.value,
            onStateSelected = onHttpFallbackEnabledStateChange
        )
        // Trigger threshold setting: its value, range and both callbacks all come from the trigger
        // fields and parameters.
        RemoteOverrideSetting(
            overrideRemoteTitle = stringResource(R.string.caltaVex_httpFallbackTriggerThresholdInMillis_overrideRemote),
            valueTitle = stringResource(R.string.caltaVex_httpFallbackTriggerThresholdInMillis),
            configValue = state.httpFallbackTriggerThresholdInSecondsState,
            valueRange = state.httpFallbackTriggerThresholdInSecondsRange,
            onOverrideRemoteChange = onHttpFallbackTriggerRemoteOverrideChange,
            onValueChange = onHttpFallbackTriggerLocalValueChange
        )
        // Polling frequency setting, built the same way from the polling fields and parameters.
        RemoteOverrideSetting(
            overrideRemoteTitle = stringResource(R.string.caltaVex_httpFallbackPollingFrequencyInMillis_overrideRemote),
            valueTitle = stringResource(R.string.caltaVex_httpFallbackPollingFrequencyInMillis),
            configValue = state.httpFallbackPollingFrequencyInSecondsState,
            valueRange = state.httpFallbackPollingFrequencyInSecondsRange,
            onOverrideRemoteChange = onHttpFallbackPollingRemoteOverrideChange,
            onValueChange = onHttpFallbackPollingLocalValueChange
        )
    }
}

// Appends the connection states as a comma-separated list, each highlighted with its state colour.
@Composable
@SuppressLint("ComposableNaming")
fun AnnotatedString.Builder.AwsIoTConnectionStateSummary(
    connectionStates: List<ConnectionState>
) {
    // forEachIndexed supplies the index that decides whether a separator follows each entry.
    connectionStates.forEachIndexed { index, connectionState ->
        withStyle(style = SpanStyle(background = connectionStateColor(connectionState)) ) {
            append(
                stringResource(
                    when(connectionState) {
                        is ConnectionState.Connected -> R.string.caltaVex_awsIoTConnectionState_connected
                        is ConnectionState.Connecting -> R.string.caltaVex_awsIoTConnectionState_connecting
                        is ConnectionState.Disconnected -> R.string.caltaVex_awsIoTConnectionState_reconnecting
                        is ConnectionState.Initial -> R.string.caltaVex_awsIoTConnectionState_initial
                        is ConnectionState.Unavailable -> R.string.caltaVex_awsIoTConnectionState_connectionLost
                    }
                )
            )
        }
        // A separator goes only between entries. Three states give "A, B, C" because only indices
        // 0 and 1 pass size - 1 = 2. One state gets no comma, and an empty list appends nothing.
        if ( index < connectionStates.size - 1 ) {
            append(", ")
        }
    }
}
