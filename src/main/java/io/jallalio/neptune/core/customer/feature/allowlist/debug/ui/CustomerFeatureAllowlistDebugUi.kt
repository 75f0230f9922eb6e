/*
 * Renders the debug screen for the customer feature allowlist: a top bar with a back action, a
 * checkbox for ignoring the update interval, and a label that starts a feature fetch. The entry
 * composable turns the view model's state flow into Compose state. It passes that state and the
 * model's methods to a content composable that only takes plain values and callbacks. Each new
 * ViewState recomposes the content, so the checkbox always shows the model's value rather than a
 * local copy.
 */
package io.jallalio.neptune.core.customer.feature.allowlist.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.settings.ui.ClickableLabel
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R

/**
 * Callers may pass a model; otherwise it is resolved from the current LocalViewModelStoreOwner
 * (which must be present) with Hilt's view-model factory.
 */
@Composable
fun CustomerFeatureAllowlistDebugScreen(
    model: CustomerFeatureAllowlistDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // Delegated read, so each emission of a new ViewState triggers recomposition of this scope.
    val state by model.state.collectAsStateWhenStarted()
    CustomerFeatureAllowlistDebugContent(state, model::fetchFeatures, model::onIgnoreUpdateIntervalToggleStateChange, onNavigateUp)
}

/**
 * Holds no state of its own. The checkbox reflects whatever the caller passes, so a tap changes
 * nothing visible unless the caller's state changes in response.
 */
@Composable
internal fun CustomerFeatureAllowlistDebugContent(
    state: CustomerFeatureAllowlistDebugViewModel.ViewState,
    onFetchFeatures: () -> Unit,
    onIgnoreUpdateIntervalToggleStateChange: (isEnabled: Boolean) -> Unit,
    onNavigateUp: () -> Unit
) {
    // The checkbox row and the fetch label are placed inside the top bar's content slot.
    TopBarWithTitleRes(titleRes = R.string.customerFeatureAllowlistDebugPlugin_name, onNavigateUp = onNavigateUp) {
        CheckboxRow(
            title = stringResource(R.string.customerFeatureAllowlistDebug_ignoreUpdateInterval),
            checked = state.ignoreUpdateIntervalValue,
            enabled = true,
            onCheckedChange = onIgnoreUpdateIntervalToggleStateChange,
        )

        ClickableLabel(text = stringResource(R.string.customerFeatureAllowlistDebug_fetchFeatures), onClick = onFetchFeatures)
    }
}
