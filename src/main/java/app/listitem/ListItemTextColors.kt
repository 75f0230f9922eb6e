package app.listitem

import androidx.compose.runtime.Composable
import app.theme.MaterialTheme.LocalColors

import androidx.compose.ui.graphics.Color

/**
 * The list rows' default colours: two default tiers, a reduced third, and the disabled colour for
 * each tier.
 */
@Composable
fun listItemTextColors(): ListItemTextColors {
    val colors = LocalColors.current
    return ListItemTextColors(
        colors.contentDefault,
        colors.contentDefault,
        colors.contentReduced,
        colors.contentDisabled,
        colors.contentDisabled,
        colors.contentDisabled,
    )
}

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
