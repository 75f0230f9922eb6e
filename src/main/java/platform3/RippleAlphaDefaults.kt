package platform3

import androidx.compose.material.ripple.RippleAlpha

/**
 * The ripple alphas of Material's default ripple theme: light content on a light theme draws the
 * stronger ripple, dark content the weaker one, and night mode its own.
 */
object RippleAlphaDefaults {
    val LightColorAlpha = RippleAlpha(
        pressedAlpha = 0.24f,
        focusedAlpha = 0.24f,
        draggedAlpha = 0.16f,
        hoveredAlpha = 0.08f,
    )
    val DarkColorAlpha = RippleAlpha(
        pressedAlpha = 0.12f,
        focusedAlpha = 0.12f,
        draggedAlpha = 0.08f,
        hoveredAlpha = 0.04f,
    )
    val NightModeAlpha = RippleAlpha(
        pressedAlpha = 0.10f,
        focusedAlpha = 0.12f,
        draggedAlpha = 0.08f,
        hoveredAlpha = 0.04f,
    )
}
