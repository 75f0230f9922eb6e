package app.loading

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

/**
 * A text whose taps report the character offset tapped (callers open the link annotated there).
 * Without a colour it takes the theme's default content colour.
 */
@Suppress("DEPRECATION")
@Composable
fun ClickableTextButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTypography.current.bodyMNormal,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    onClick: (Int) -> Unit,
) {
    val textColor = if (color != Color.Unspecified) color else style.color.takeOrElse { LocalColors.current.contentDefault }
    ClickableText(
        text = text,
        modifier = modifier,
        style = style.copy(color = textColor, textAlign = textAlign ?: style.textAlign),
        onClick = onClick,
    )
}

private inline fun Color.takeOrElse(block: () -> Color): Color = if (this != Color.Unspecified) this else block()
