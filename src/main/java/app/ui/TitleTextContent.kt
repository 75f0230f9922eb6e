/*
 * Draws the stored string as a single-line title in the theme's titleSStrong style.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme.MaterialTheme.LocalTypography

internal class TitleTextContent(

    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // Text longer than one line is cut off with an ellipsis instead of wrapping.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.titleSStrong,
        )
    }
}
