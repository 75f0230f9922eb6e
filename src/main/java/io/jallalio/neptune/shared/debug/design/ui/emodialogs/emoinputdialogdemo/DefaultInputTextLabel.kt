/*
 * Maps each InputTextType to its on-screen caption, read from string resources, so it must be read
 * during composition.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel.InputTextType

/**
 * With no else branch, the when must cover every InputTextType case, so a new case needs a caption
 * here before this compiles.
 */
internal val InputTextType.label: String @Composable get() = when (this) {
    InputTextType.Empty -> stringResource(R.string.syreNoDialogDemo_defaultInputText_empty)
    InputTextType.WithDefaultText ->
        stringResource(R.string.syreNoDialogDemo_defaultInputText_withDefaultText)
}
