package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors

/**
 * Each member is a composable lambda held in a val, so it is created once when the object
 * initializes and reused on every read.
 */
object ListItemPreviews {
    /**
     * Composable that draws nothing.
     */
    val cachedPreview =
        @Composable {
        }

    /**
     * A full-width, 180dp tall block filled with the reduced alternative surface color.
     */
    private val surfacePrimary =
        @Composable {
            // LocalColors.current is read during composition, so the fill follows whatever colors
            // are provided around the call site.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .background(LocalColors.current.surfaceReducedAlternative),
            )
        }

    /**
     * A full-width, 180dp tall block filled with the reduced alternative surface color.
     */
    private val surfaceSecondary =
        @Composable {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .background(LocalColors.current.surfaceReducedAlternative),
            )
        }

    /**
     * A full-width, 180dp tall block filled with the reduced alternative surface color.
     */
    private val surfacePlain =
        @Composable {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .background(LocalColors.current.surfaceReducedAlternative),
            )
        }
}
