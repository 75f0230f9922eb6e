/*
 * Draws the developer-tools debug screen from the view model's state and sends each checkbox
 * change back to the view model. DevToolsDebugRoute collects the state and wires view model
 * methods into DevToolsDebugContent. DevToolsDebugContent holds no state of its own and renders
 * three checkboxes and one navigation row.
 */
package io.jallalio.neptune.shared.debug.devtools.ui.devtools

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R
import app.listitem.ListItem
import app.listitem.ListItemAction

@Composable
fun DevToolsDebugContent(
    state: DevToolsDebugViewModel.ViewState,
    onFragmentStrictModeEnabledChange: (Boolean) -> Unit,
    onLeakCanaryEnabledChange: (Boolean) -> Unit,
    onFirebaseRemoteConfigDeveloperModeEnabledChange: (Boolean) -> Unit,
    onNavigateToRemoteConfigInspector: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // The rows are passed as the trailing content of the top bar.
    TopBarWithTitleRes(titleRes = R.string.devToolsDebugPlugin_name, onNavigateUp = onNavigateUp) {
        CheckboxRow(
            title = stringResource(id = R.string.devToolsDebug_fragmentStrictModeEnabled_label),
            checked = state.fragmentStrictModeEnabledValue,
            currentTab = true,
            onCheckedChange = onFragmentStrictModeEnabledChange
        )
        // Shows the stored value, but the checkbox is disabled unless the view model allowed the
        // toggle for this environment, so it can appear checked while disabled.
        CheckboxRow(
            title = stringResource(id = R.string.devToolsDebug_leakCanaryEnabled_label),
            secondaryText = stringResource(id = R.string.devToolsDebug_leakCanaryEnabled_subLabel),
            checked = state.leakCanaryEnabledValue,
            enabled = state.isLeakCanaryToggleEnabled,
            onCheckedChange = onLeakCanaryEnabledChange
        )
        // Bound to the force-fetch remote config flag, which is labelled here as developer mode.
        CheckboxRow(
            title = stringResource(id = R.string.devToolsDebug_firebaseRemoteConfig_developerModeEnabled_label),
            checked = state.firebaseRemoteConfigDeveloperModeEnabledValue,
            onCheckedChange = onFirebaseRemoteConfigDeveloperModeEnabledChange
        )
        // The chevron row only triggers navigation and has no checked state.
        ListItem(
            title = stringResource(id = R.string.devToolsDebug_openRemoteConfigInspector),
            type = ListItemAction.Chevron(onNavigateToRemoteConfigInspector)
        )
    }
}

@Composable
fun DevToolsDebugRoute(
    model: DevToolsDebugViewModel = hiltViewModel(),
    onNavigateToRemoteConfigInspector: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // Reading value ties this composable to the collected state, so each new ViewState recomposes
    // the content.
    val state = model.state.collectAsStateWhenStarted().value

    DevToolsDebugContent(
        state = state,
        onFragmentStrictModeEnabledChange = model::onFragmentStrictModeEnabledChange,
        onLeakCanaryEnabledChange = model::onLeakCanaryEnabledChange,
        onFirebaseRemoteConfigDeveloperModeEnabledChange = model::onFirebaseRemoteConfigDeveloperModeEnabledChange,
        onNavigateToRemoteConfigInspector = onNavigateToRemoteConfigInspector,
        onNavigateUp = onNavigateUp
    )
}
