/*
 * Implements the RippleTheme API, with deprecation errors suppressed for the file, using a fixed
 * ripple color and an alpha set chosen from the current configuration and the content color. Night
 * mode is checked first and wins whatever the content color is. Otherwise, content luminance above
 * 0.5 picks the light alpha set. equals and hashCode cover both colors, so two instances built
 * from the same pair are equal.
 */
@file:Suppress("DEPRECATION_ERROR")

package theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import platform3.RippleAlphaDefaults

class SolidRippleTheme(private val rippleColor: Color, val contentColor: Color) : RippleTheme {
    @Composable
    override fun defaultColor(): Color = rippleColor
    @Composable
    override fun rippleAlpha(): RippleAlpha = when {
        LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES -> RippleAlphaDefaults.NightModeAlpha
        // luminance() returns a value from 0 to 1. White content (1.0) picks LightColorAlpha,
        // while black (0.0) falls to DarkColorAlpha, and so does exactly 0.5.
        contentColor.luminance() > 0.5 -> RippleAlphaDefaults.LightColorAlpha
        else -> RippleAlphaDefaults.DarkColorAlpha
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidRippleTheme) return false
        if (rippleColor != other.rippleColor) return false
        if (contentColor != other.contentColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rippleColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "SolidColorRippleTheme(rippleColor=$rippleColor, contentColor=$contentColor)"
    }
}
