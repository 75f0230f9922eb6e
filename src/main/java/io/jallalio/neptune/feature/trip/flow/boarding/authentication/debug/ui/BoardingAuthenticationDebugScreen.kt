package io.jallalio.neptune.feature.trip.flow.boarding.authentication.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.collectAsStateValue
import app.ui.CheckboxRow
import app.ui.DebugColumnScaffold
import io.jallalio.neptune.R

/**
 * Takes plain state and callbacks, so it can be rendered without a view model.
 */
@Composable
private fun BoardingAuthenticationDebugContent(
    state: BoardingAuthenticationDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    DebugColumnScaffold(
        title = R.string.boardingAuthenticationDebugPlugin_name,
        upClickAction = onNavigateUp,
    ) {
        CheckboxRow(
            label = stringResource(R.string.boardingAuthenticationDebug_preferSimpleBoardingAuthentication),
            checked = state.preferSimpleBoardingAuthenticationValue,
            onStateChange = onCheckedChange,
        )
    }
}

@Composable
internal fun BoardingAuthenticationDebugScreen(
    model: BoardingAuthenticationDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Collected state makes the screen recompose whenever the slot value changes.
    BoardingAuthenticationDebugContent(
        state = model.viewState.collectAsStateValue(),
        onNavigateUp = onNavigateUp,
        onCheckedChange = model::onPreferSimpleBoardingAuthenticationStateChange,
    )
}
