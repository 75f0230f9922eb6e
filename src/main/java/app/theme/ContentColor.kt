package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colour of a control's label: the default content colour while enabled, the disabled one
 * otherwise.
 */
fun ColorScheme.contentColor(enabled: Boolean): Color =
    if (enabled) contentDefault else contentDisabled
