package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R
import app.syreno.EmoDialogFragment

/**
 * Composable so it can read string resources. The when has no else, so a new PositiveButtonStyle fails to
 * compile here until it gets a label.
 */
val ButtonStyleLabel: @Composable (EmoDialogFragment.PositiveButtonStyle) -> String = {
    val stringRes = when (it) {
        EmoDialogFragment.PositiveButtonStyle.Dark -> R.string.emoDialogDemo_positiveButtonStyle_dark
        EmoDialogFragment.PositiveButtonStyle.Border -> R.string.emoDialogDemo_positiveButtonStyle_border
        EmoDialogFragment.PositiveButtonStyle.Critical -> R.string.emoDialogDemo_positiveButtonStyle_critical
    }
    stringResource(stringRes)
}
