package io.jallalio.neptune.core.customer.feature.allowlist.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.settings.ui.ClickableLabel
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R
import viewmodelfactory.createViewModelFactory
import viewmodelresolution.resolveViewModel

/**
 * Callers may pass a model; otherwise it is resolved from the current LocalViewModelStoreOwner.
 */
@Composable
fun CustomerFeatureAllowlistDebugScreen(
    model: CustomerFeatureAllowlistDebugViewModel = run {
        // Composing this screen without a ViewModelStoreOwner in scope fails with
        // IllegalStateException.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner)
        // Owners without a default factory contribute no creation extras.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        resolveViewModel(CustomerFeatureAllowlistDebugViewModel::class.java, viewModelStoreOwner, factory, extras)
    },
    onNavigateUp: () -> Unit
) {
    val state by model.state.collectAsStateWhenStarted()
    CustomerFeatureAllowlistDebugContent(state, model::fetchFeatures, model::onIgnoreUpdateIntervalToggleStateChange, onNavigateUp)
}

/**
 * Takes state and callbacks rather than the ViewModel, so it renders any given ViewState.
 */
@Composable
internal fun CustomerFeatureAllowlistDebugContent(
    state: CustomerFeatureAllowlistDebugViewModel.ViewState,
    onFetchFeatures: () -> Unit,
    onIgnoreUpdateIntervalToggleStateChange: (isEnabled: Boolean) -> Unit,
    onNavigateUp: () -> Unit
) {
    TopBarWithTitleRes(titleRes = R.string.customerFeatureAllowlistDebugPlugin_name, onNavigateUp = onNavigateUp) {
        // The checkbox only changes once the new value comes back through state; onCheckedChange
        // alone does not move it.
        CheckboxRow(
            checkedString = stringResource(R.string.customerFeatureAllowlistDebug_ignoreUpdateInterval),
            checkboxState = state.ignoreUpdateIntervalValue,
            enabled = true,
            onCheckedChange = onIgnoreUpdateIntervalToggleStateChange,
        )

        ClickableLabel(text = stringResource(R.string.customerFeatureAllowlistDebug_fetchFeatures), onClick = onFetchFeatures)
    }
}
