/*
 * Colour roles a loyalty badge needs for its shadow, borders and fill.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color

interface LoyaltyBadgeColors {

    val shadow: Color
    val outerBorder: Color
    val innerBorder: Color
    val fill: Color
}
