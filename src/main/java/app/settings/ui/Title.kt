/*
 * Draws a settings section heading in the titleSStrong style, with the same padding as the setting
 * rows so they stay aligned.
 */
package app.settings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MaterialTheme.LocalTypography

@Composable
fun Title(modifier: Modifier = Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier.padding(horizontal = SettingHorizontalPadding, vertical = SettingVerticalPadding),
        style = LocalTypography.current.titleSStrong
    )
}
