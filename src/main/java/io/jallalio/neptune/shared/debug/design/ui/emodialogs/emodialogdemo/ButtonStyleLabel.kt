package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.dialog.EmoDialog

/**
 * Composable so it can read string resources. The when has no else, so a new ButtonStyle fails to
 * compile here until it gets a label.
 */
val ButtonStyleLabel: @Composable (EmoDialog.ButtonStyle) -> String = {
    val stringRes = when (it) {
        EmoDialog.ButtonStyle.Dark -> R.string.emoDialogDemo_positiveButtonStyle_dark
        EmoDialog.ButtonStyle.Border -> R.string.emoDialogDemo_positiveButtonStyle_border
        EmoDialog.ButtonStyle.Critical -> R.string.emoDialogDemo_positiveButtonStyle_critical
    }
    stringResource(stringRes)
}
