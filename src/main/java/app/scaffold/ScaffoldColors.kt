package app.scaffold

import androidx.compose.ui.graphics.Color

/**
 * The scaffold's background and the colour of the content drawn on it.
 */
data class ScaffoldColors(
    val containerColor: Color,
    val contentColor: Color,
)
