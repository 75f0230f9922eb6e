/*
 * Lays out one key/value row as a full-width column: the key in the strong body style on top and
 * the value in the normal body style beneath it, padded with the shared settings padding
 * constants.
 */
package io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.ui.SettingHorizontalPadding
import app.settings.ui.SettingVerticalPadding
import app.theme.MaterialTheme.LocalTypography

/**
 * One row of the remote-config inspector: the config key above its current value.
 */
@Composable
fun RemoteConfigItem(key: String, value: String) {
    // fillMaxWidth makes the row span its container; the horizontal and vertical paddings come
    // from the settings UI constants.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingHorizontalPadding, vertical = SettingVerticalPadding),
    ) {
        // Both texts read typography from the composition local, so they follow whatever theme is
        // in effect where the row is composed.
        Text(text = key, style = LocalTypography.current.bodySStrong)
        Text(text = value, style = LocalTypography.current.bodySNormal)
    }
}
