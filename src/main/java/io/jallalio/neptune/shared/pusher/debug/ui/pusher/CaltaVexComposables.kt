/*
 * Supplies a design-time preview of CaltaVexScaffold and the sub label text for the trip-flow
 * connection-state switch. The sub label joins a localized string with a summary of a fixed sample
 * of connection states, and is built in a composable because the string is read from resources
 * during composition.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.pusher

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import result.ConnectionState
import io.jallalio.neptune.R

@Preview
@Composable
private fun CaltaVexScaffoldPreview() {
    NeptuneTheme {
        // Uses a default ViewState and twelve no-op callbacks, so the preview shows the config
        // defaults without a view model or any interaction.
        CaltaVexScaffold(
            CaltaVexViewModel.ViewState(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}

// Sub label of the switch that shows the AWS IoT connection state in the trip flow
internal val ShowAwsIoTConnectionStateInZenteVanSubLabel: @Composable () -> Unit = {
    Text(subLabelContent())
}

@Composable
private fun subLabelContent() = run {
    val subLabel = stringResource(R.string.caltaVex_showAwsIoTConnectionStateInZenteVan_enabled_subLabel)
    // Holds one sample of each listed state, with null for the unknown causes, so the summary
    // shows these fixed cases rather than a live connection.
    val connectionStates = listOf(
        ConnectionState.Initial,
        ConnectionState.Connected,
        ConnectionState.Connecting,
        ConnectionState.Disconnected.DisconnectedUnknown(null),
        ConnectionState.Unavailable.UnavailableUnknown(null),
    )
    buildAnnotatedString {
        // The trailing space keeps the label apart from the summary appended after it.
        append("$subLabel ")
        AwsIoTConnectionStateSummary(connectionStates = connectionStates)
    }
}
