/*
 * Shows a debug screen with a top bar and a single checkbox for the zenvoto setting.
 * MarketingDebugScreen collects the view model's state only while started and passes checkbox
 * changes back to it. MarketingDebugContent holds no state of its own.
 */
package io.jallalio.neptune.core.marketing.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.compose.collectAsStateWhenStarted
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R

@Composable
fun MarketingDebugScreen(
    viewModel: MarketingDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    MarketingDebugContent(
        state = viewModel.state.collectAsStateWhenStarted().value,
        onBackPressed = onNavigateUp,
        onZenvotoChange = viewModel::onZenvotoEnabledCheckChange
    )
}

@Composable
fun MarketingDebugContent(
    state: MarketingDebugViewModel.ViewState,
    onBackPressed: () -> Unit,
    onZenvotoChange: (Boolean) -> Unit
) = TopBarWithTitleRes(
    titleRes = R.string.marketingDebugPlugin_name,
    onNavigateUp = onBackPressed
) {
    // The mark always reflects state, so a tap changes it only after the view model stores the
    // value and its flow emits.
    CheckboxRow(title = stringResource(R.string.marketingDebug_zenvoto_enabled), checked = state.zenvotoEnabledValue) { onZenvotoChange(it) }
}
