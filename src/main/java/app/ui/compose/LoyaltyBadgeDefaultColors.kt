/*
 * Plain value holder that supplies each badge colour role as a constructor argument.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color

data class LoyaltyBadgeDefaultColors(
    override val fill: Color,
    override val innerBorder: Color,
    override val outerBorder: Color,
    override val shadow: Color,
) : LoyaltyBadgeColors
