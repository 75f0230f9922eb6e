/*
 * Shows a debug screen with one checkbox for making Google Pay mimic "not ready to pay". The
 * screen collects the view model's state only while started and hands the current value and the
 * view model's change handler to a stateless content composable.
 */
package io.jallalio.neptune.shared.googlepay.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R

@Composable
fun GooglePayDebugScreen(
    model: GooglePayDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    DebugContent(
        state = model.viewState.collectAsStateWhenStarted().value,
        onNavigateUp = onNavigateUp,
        onMimicNotReadyToPayChange = model::onMimicNotReadyToPayChange
    )
}

@Composable
private fun DebugContent(
    state: GooglePayDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onMimicNotReadyToPayChange: (Boolean) -> Unit
) {
    TopBarWithTitleRes(
        titleRes = R.string.googlePayDebugPlugin_name,
        onNavigateUp = onNavigateUp
    ) {
        // The checkbox shows the stored value, so a tap changes it only after the view model
        // writes to the store and the store's new value flows back into the state.
        CheckboxRow(
            title = stringResource(R.string.googlePayDebug_mimicNotReadyToPay_title),
            secondaryText = stringResource(R.string.googlePayDebug_mimicNotReadyToPay_description),
            checked = state.mimicNotReadyToPayValue,
            enabled = true,
            onCheckedChange = onMimicNotReadyToPayChange,
        )
    }
}
