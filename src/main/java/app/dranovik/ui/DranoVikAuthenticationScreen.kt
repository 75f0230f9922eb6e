/*
 * Builds an authentication screen whose footer offers an NFC settings button and a back button,
 * placed inside the shared authentication scaffold. The scaffold's centered area receives
 * disabledContent, which is defined elsewhere. Both navigation callbacks are passed straight
 * through, and the screen keeps no state of its own.
 */
package app.dranovik.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.loading.ColoredSpacer
import app.ui.buttons.AccentDotsButton
import app.ui.buttons.BrightDotsButton
import io.jallalio.neptune.R

@Composable
fun DranoVikAuthenticationScreen(
    onNavigateUp: () -> Unit,
    onNavigateToNfcSettings: () -> Unit
) {
    // onNavigateUp goes both to the scaffold and to the footer's back button, so either control
    // leaves the screen the same way.
    DranoVikAuthenticationScaffold(
        onNavigateUp = onNavigateUp,
        nfcSpecificContent = {
            NfcDisabledContent(
                settingsClick = onNavigateToNfcSettings,
                backClick = onNavigateUp
            )
        },
        nfcCenteredContent = disabledContent
    )
}

/**
 * Stacks the footer as a colored divider followed by two buttons, with 12 dp above the first
 * button and 8 dp after each one.
 */
@Composable
fun NfcDisabledContent(
    settingsClick: () -> Unit,
    backClick: () -> Unit
) {
    Column {
        ColoredSpacer()
        Spacer(Modifier.height(12.dp))
        // Both buttons use the same 24 dp side padding and full width so their edges line up.
        BrightDotsButton(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp).fillMaxWidth(),
            text = stringResource(R.string.boardingAuthentication_nfc_disabled_settingsButton),
            onClick = settingsClick
        )
        Spacer(Modifier.height(8.dp))
        AccentDotsButton(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp).fillMaxWidth(),
            text = stringResource(R.string.boardingAuthentication_nfc_backButton),
            onClick = backClick
        )
        Spacer(Modifier.height(8.dp))
    }
}
