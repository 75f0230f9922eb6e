package palette

import androidx.compose.ui.graphics.Color
import app.theme.ColorScheme

/**
 * The colour of a text that can be disabled: the default content colour, or the disabled one.
 */
fun ColorScheme.textColor(enabled: Boolean): Color = if (enabled) contentDefault else contentDisabled
