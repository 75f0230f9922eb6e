/*
 * Shows a debug screen with one checkbox that toggles the secure-screen payment flag. The stateful
 * screen gets its view model from Hilt, collects its state while started, and passes that value
 * and the change callback to the stateless content. The content draws a top bar with a checkbox
 * row.
 */
package io.jallalio.neptune.feature.payment.data.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R
import app.lifecycle.compose.collectAsStateWhenStarted

@Composable
fun PaymentDataDebugContent(
    modifier: Modifier = Modifier,
    state: PaymentDataDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onScreenSecureEnabledChange: (Boolean) -> Unit,
) = TopBarWithTitleRes(titleRes = R.string.paymentDataDebugPlugin_name, onNavigateUp = onNavigateUp) {
    // The tick follows state.screenSecureEnabledValue, so a click shows only after the view
    // model's state emits the value stored by the callback.
    CheckboxRow(
        modifier = modifier,
        title = stringResource(R.string.paymentDataDebug_secureScreen_enabled_title),
        secondaryText = stringResource(R.string.paymentDataDebug_secureScreen_enabled_description),
        checked = state.screenSecureEnabledValue,
        enabled = true,
        onCheckedChange = onScreenSecureEnabledChange,
    )
}

@Composable
fun PaymentDataDebugScreen(
    model: PaymentDataDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) = PaymentDataDebugContent(
    state = model.state.collectAsStateWhenStarted().value,
    onNavigateUp = onNavigateUp,
    onScreenSecureEnabledChange = model::onScreenSecureEnabledChange,
)
