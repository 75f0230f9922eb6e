package io.jallalio.neptune.shared.googlepay.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import composestate.state
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R

@Composable
fun GooglePayDebugScreen(
    model: GooglePayDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // DebugContent gets plain state and callbacks only, so it does not depend on the viewmodel.
    DebugContent(
        state = model.viewState.state(),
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
        title = R.string.googlePayDebugPlugin_name,
        onBack = onNavigateUp
    ) {
        // checked comes only from viewState. A tap calls the callback, and the box flips only
        // after the stored value is emitted back.
        CheckboxRow(
            headline = stringResource(R.string.googlePayDebug_mimicNotReadyToPay_title),
            supportingText = stringResource(R.string.googlePayDebug_mimicNotReadyToPay_description),
            checked = state.mimicNotReadyToPayValue,
            enabled = true,
            onCheckedChange = onMimicNotReadyToPayChange,
        )
    }
}
