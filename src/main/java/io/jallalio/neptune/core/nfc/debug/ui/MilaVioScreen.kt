/*
 * Builds a debug screen for forcing NFC outcomes and sending a token-based authentication through
 * a view model. MilaVioScreen collects the view model's uiState, hands it to the stateless
 * DebugContent, and wires each control back to a view model method. Every checkbox and the text
 * field therefore show state and report changes instead of keeping their own values. The send
 * button starts authentication with the hosting Activity, and when the screen stops, the same
 * Activity is used to stop authentication through the model's nfcManager. If no Activity can be
 * found from the context, neither call is made.
 */
package io.jallalio.neptune.core.nfc.debug.ui

import android.app.Activity
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.animation.getActivity
import app.lifecycle.LifecycleEventEffect
import app.settings.ui.ClickableLabel
import app.theme.MaterialTheme.LocalTypography
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R

@Composable
fun MilaVioScreen(
    model: MilaVioViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Recomposes whenever uiState emits, so the controls below always mirror the model's latest
    // ViewState.
    val state by model.uiState.collectAsState()
    val activity = LocalContext.current.getActivity()
    // Runs on each ON_STOP event, so authentication started from the button is stopped once the
    // screen leaves the foreground; with a null activity nothing is stopped.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        activity?.let {
            model.nfcManager.stopAuth(it)
        }
    }
    // Only method references and the navigation callback are passed, keeping DebugContent free of
    // the view model so it can be shown with any ViewState.
    DebugContent(
        state = state,
        onNfcDisabledForceErrorChange = model::onNfcDisabledForceErrorChange,
        onNfcUnsupportedForceErrorChange = model::onNfcUnsupportedForceErrorChange,
        onNfcResponseForceSuccessChange = model::onNfcResponseForceSuccessChange,
        onNfcResponseForceErrorChange = model::onNfcResponseForceErrorChange,
        onStartNfcAuthentication = model::startNfcAuthentication,
        onNfcTokenChange = model::onNfcTokenChange,
        onNavigateClick = onNavigateUp,
    )
}

@Composable
fun DebugContent(
    state: MilaVioViewModel.ViewState,
    onNfcDisabledForceErrorChange: (Boolean) -> Unit,
    onNfcUnsupportedForceErrorChange: (Boolean) -> Unit,
    onNfcResponseForceSuccessChange: (Boolean) -> Unit,
    onNfcResponseForceErrorChange: (Boolean) -> Unit,
    onStartNfcAuthentication: (Activity) -> Unit,
    onNfcTokenChange: (String) -> Unit,
    onNavigateClick: () -> Unit,
) {
    // Looked up again because DebugContent receives no Activity; it may be null, and then the send
    // button does nothing.
    val activity = LocalContext.current.getActivity()
    TopBarWithTitleRes(
        modifier = Modifier.navigationBarsPadding(),
        titleRes = R.string.milaVioPlugin_name,
        onNavigateUp = onNavigateClick,
    ) {
        CheckboxRow(
            title = stringResource(R.string.milaVio_forceDisabled),
            onCheckedChange = onNfcDisabledForceErrorChange,
            checked = state.nfcDisabledForceError,
            currentTab = true,
        )
        CheckboxRow(
            title = stringResource(R.string.milaVio_forceNotAvailable),
            onCheckedChange = onNfcUnsupportedForceErrorChange,
            checked = state.nfcUnsupportedForceError,
        )
        CheckboxRow(
            title = stringResource(R.string.milaVio_nfcResponse_forceSuccess),
            onCheckedChange = onNfcResponseForceSuccessChange,
            checked = state.nfcResponseForceSuccess,
        )
        CheckboxRow(
            title = stringResource(R.string.milaVio_nfcResponse_forceError),
            onCheckedChange = onNfcResponseForceErrorChange,
            checked = state.nfcResponseForceError,
        )
        Text(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 20.dp,
                end = 8.dp,
                bottom = 0.dp,
            ),
            text = stringResource(R.string.milaVio_nfcState_title),
            style = LocalTypography.current.bodyMStrong,
        )
        // Shows whatever text the model last stored in nfcLastResponse.
        Text(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 12.dp,
                end = 8.dp,
                bottom = 12.dp,
            ),
            text = state.nfcLastResponse,
            style = LocalTypography.current.bodySNormal,
        )
        Text(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 20.dp,
                end = 8.dp,
                bottom = 0.dp,
            ),
            text = stringResource(R.string.milaVio_sendCommand_title),
            style = LocalTypography.current.bodyMStrong,
        )
        // Controlled field: typed text appears only after onNfcTokenChange updates state.nfcToken
        // and the new state is collected.
        TextField(
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
            value = state.nfcToken,
            onValueChange = onNfcTokenChange,
            textStyle = LocalTypography.current.bodySNormal,
            label = { Text(text = "Token") },
            maxLines = 2,
        )
        // The wrapper is recreated on each recomposition and captures the Activity found at that
        // time.
        ClickableLabel(
            text = stringResource(R.string.milaVio_sendCommand_btn),
            onClick = NavigateWithActivity(activity, onStartNfcAuthentication),
        )
    }
}
