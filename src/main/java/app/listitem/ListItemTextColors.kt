package app.listitem

import androidx.compose.ui.graphics.Color

/**
 * Each of the three text tiers has its own disabled colour.
 */
data class ListItemTextColors(
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val tertiaryTextColor: Color,
    val disabledPrimaryTextColor: Color,
    val disabledSecondaryTextColor: Color,
    val disabledTertiaryTextColor: Color,
)
