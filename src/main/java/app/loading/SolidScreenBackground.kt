package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MaterialTheme.LocalColors

/** How [SolidScreenBackground] fills the screen: the plain background or the dimmed surface. */
enum class SolidBackgroundStyle { Solid, Dimmed }

/** A screen filled with one colour, shown while a screen has nothing to show yet. */
@Composable
fun SolidScreenBackground(
    style: SolidBackgroundStyle,
    modifier: Modifier = Modifier,
) {
    val color = when (style) {
        SolidBackgroundStyle.Solid -> LocalColors.current.backgroundDefault
        SolidBackgroundStyle.Dimmed -> LocalColors.current.surfaceDimmedDefault
    }
    Box(modifier = modifier.fillMaxSize().background(color))
}
