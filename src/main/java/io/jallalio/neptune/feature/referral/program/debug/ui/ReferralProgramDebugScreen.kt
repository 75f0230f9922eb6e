/*
 * Renders the referral program debug screen, which has a top bar with a back action and one
 * checkbox bound to the enabled flag. A stateless content composable draws the screen, and a
 * screen composable wires it to the ViewModel's state and change handler.
 */
package io.jallalio.neptune.feature.referral.program.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R

@Composable
fun ReferralProgramDebugContent(
    state: ReferralProgramDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onReferralProgramEnabledChange: (Boolean) -> Unit
) {
    TopBarWithTitleRes(
        titleRes = R.string.referralProgramDebugPlugin_name,
        onNavigateUp = onNavigateUp
    ) {
        // The checkbox is always enabled. It shows referralProgramEnabledValue and only reports
        // toggles through the callback, never changing the state itself.
        CheckboxRow(
            title = stringResource(R.string.referralProgramDebug_referralProgram_enabled),
            checked = state.referralProgramEnabledValue,
            enabled = true,
            onCheckedChange = onReferralProgramEnabledChange
        )
    }
}

@Composable
fun ReferralProgramDebugScreen(
    model: ReferralProgramDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // The state is collected only while the lifecycle is at least started, and each new value
    // triggers recomposition of the content.
    val viewState by model.viewState.collectAsStateWithLifecycle()
    ReferralProgramDebugContent(
        state = viewState,
        onNavigateUp = onNavigateUp,
        onReferralProgramEnabledChange = model::onReferralProgramEnabledChange
    )
}
