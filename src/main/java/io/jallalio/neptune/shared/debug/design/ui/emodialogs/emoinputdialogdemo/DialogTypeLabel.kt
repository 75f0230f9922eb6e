/*
 * Maps each DialogType to its localized chip caption, read from string resources, so it can only
 * be read during composition.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel.DialogType

/**
 * Without an else branch, each new DialogType case must get a caption here before this compiles.
 */
internal val DialogType.label: String @Composable get() = when (this) {
    DialogType.Resource -> stringResource(R.string.syreNoDialogDemo_dialogType_resource)
    DialogType.Text -> stringResource(R.string.syreNoDialogDemo_dialogType_text)
}
