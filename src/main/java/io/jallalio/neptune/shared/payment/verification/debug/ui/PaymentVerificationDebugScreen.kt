/*
 * Debug screen with a single checkbox that forces an error in the Adyen SDK challenge. The public
 * entry point reads the view model's state and passes it, with the view model's change handler, to
 * a stateless Content composable shown under a top bar that navigates up.
 */
package io.jallalio.neptune.shared.payment.verification.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R
import app.lifecycle.compose.collectAsStateWhenStarted

@Composable
fun PaymentVerificationDebugScreen(
    model: PaymentVerificationDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Reading value from the collected State makes this composable recompose each time a new
    // ViewState arrives.
    val state = model.state.collectAsStateWhenStarted().value
    Content(
        state = state,
        onNavigateUp = onNavigateUp,
        onAdyenSdkChallengeForceErrorChange = model::onAdyenSdkChallengeForceErrorChange,
    )
}

@Composable
private fun Content(
    state: PaymentVerificationDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onAdyenSdkChallengeForceErrorChange: (Boolean) -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = R.string.paymentVerificationDebugPlugin_name,
        onNavigateUp = onNavigateUp,
    ) {
        // The checkbox holds no state of its own. A tap calls the callback, and the box changes
        // only when the new value comes back through state.
        CheckboxRow(
            title = stringResource(R.string.paymentVerificationDebug_adyenSdk_challenge_forceError_title),
            secondaryText = stringResource(R.string.paymentVerificationDebug_adyenSdk_challenge_forceError_description),
            checked = state.adyenSdkChallengeForceErrorValue,
            enabled = true,
            onCheckedChange = onAdyenSdkChallengeForceErrorChange,
        )
    }
}
