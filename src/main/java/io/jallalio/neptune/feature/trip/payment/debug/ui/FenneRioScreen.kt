/*
 * Draws a debug settings page for payment flags: a slider for the API delay in seconds and three
 * checkboxes bound to boolean force-error flags, under a top bar with a back action.
 * FenneRioScreen gets its view model from Hilt, reads the current view state and forwards each
 * change to a view model method. FenneRioContent only renders the state it is given and reports
 * input, with no state of its own, so a control changes only once a new state arrives.
 */
package io.jallalio.neptune.feature.trip.payment.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R
import app.settings.ui.SliderSetting

@Composable
fun FenneRioScreen(
    model: FenneRioViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) = FenneRioContent(
    state = model.viewState.collectAsStateWhenStarted().value,
    onNavigateUp = onNavigateUp,
    onApiDelayInSecondsChange = model::onApiDelayInSecondsChange,
    onInitiatePaymentForceErrorChange = model::onInitiatePaymentForceErrorChange,
    onVerifyAuthorizationForceErrorChange = model::onVerifyAuthorizationForceErrorChange,
    onReportVerificationAbortedForceErrorChange = model::onReportVerificationAbortedForceErrorChange,
)

@Composable
internal fun FenneRioContent(
    state: FenneRioViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onApiDelayInSecondsChange: (Int) -> Unit,
    onInitiatePaymentForceErrorChange: (Boolean) -> Unit,
    onVerifyAuthorizationForceErrorChange: (Boolean) -> Unit,
    onReportVerificationAbortedForceErrorChange: (Boolean) -> Unit,
) = TopBarWithTitleRes(
    titleRes = R.string.fenneRioPlugin_name,
    onNavigateUp = onNavigateUp,
) {
    // The slider's bounds come from the state rather than constants, so they always match the
    // range the view model derived from the delay flag.
    SliderSetting(
        label = stringResource(id = R.string.fenneRio_apiDelay_label),
        value = state.apiDelayInSecondsValue,
        valueRange = state.apiDayInSecondsRange,
        onValueChange = onApiDelayInSecondsChange,
        description = stringResource(id = R.string.fenneRio_apiDelay_subLabel)
    )
    // Each checkbox shows the state's value, not a local toggle, so a tap appears only when the
    // state passed in changes.
    CheckboxRow(
        title = stringResource(id = R.string.fenneRio_initiatePayment_forceError),
        checked = state.initiatePaymentForceErrorValue,
        onCheckedChange = onInitiatePaymentForceErrorChange,
    )
    CheckboxRow(
        title = stringResource(id = R.string.fenneRio_verifyAuthorization_forceError),
        checked = state.verifyAuthorizationForceErrorValue,
        onCheckedChange = onVerifyAuthorizationForceErrorChange,
    )
    CheckboxRow(
        title = stringResource(id = R.string.fenneRio_reportVerificationAborted_forceError),
        checked = state.reportVerificationAbortedForceErrorValue,
        onCheckedChange = onReportVerificationAbortedForceErrorChange,
    )
}
