/*
 * Shows the boarding authentication debug screen: a top bar with back navigation and a single
 * checkbox that shows and changes whether simple boarding authentication is preferred. The public
 * screen connects a view model to a stateless content composable that receives only a state value
 * and two callbacks.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.compose.collectAsStateWhenStarted
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R

/**
 * Stateless: the checkbox shows only the value in state and reports taps through onCheckedChange,
 * so it does not change until new state is passed in.
 */
@Composable
private fun BoardingAuthenticationDebugContent(
    state: BoardingAuthenticationDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = R.string.boardingAuthenticationDebugPlugin_name,
        onNavigateUp = onNavigateUp,
    ) {
        CheckboxRow(
            title = stringResource(R.string.boardingAuthenticationDebug_preferSimpleBoardingAuthentication),
            checked = state.preferSimpleBoardingAuthenticationValue,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Composable
internal fun BoardingAuthenticationDebugScreen(
    model: BoardingAuthenticationDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // A tap writes the new value to the view model's store, and the checkbox then follows the
    // value the store emits back into viewState.
    BoardingAuthenticationDebugContent(
        state = model.viewState.collectAsStateWhenStarted().value,
        onNavigateUp = onNavigateUp,
        onCheckedChange = model::onPreferSimpleBoardingAuthenticationStateChange,
    )
}
