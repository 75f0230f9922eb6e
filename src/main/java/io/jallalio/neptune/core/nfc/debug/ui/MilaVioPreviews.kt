/*
 * Supplies Compose tooling previews for the debug screen: one shows fixed text, the other renders
 * DebugContent from a default ViewState.
 */
package io.jallalio.neptune.core.nfc.debug.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

private object MilaVioPreviews {

    @Composable
    @Preview
    fun defaultTokenPreview() {
        Text(text = "Default token: 0000")
    }

    @Composable
    @Preview
    private fun viewStatePreview() {
        // Every callback is an empty lambda, so controls in the preview change nothing and only
        // ViewState defaults appear.
        DebugContent(
            state = MilaVioViewModel.ViewState(),
            onNfcDisabledForceErrorChange = {},
            onNfcUnsupportedForceErrorChange = {},
            onNfcResponseForceSuccessChange = {},
            onNfcResponseForceErrorChange = {},
            onNfcTokenChange = {},
            onStartNfcAuthentication = {},
            onNavigateClick = {}
        )
    }
}
