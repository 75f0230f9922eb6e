/*
 * Holds one text style for each of a list row's three text tiers.
 */
package app.listitem

import androidx.compose.ui.text.TextStyle

data class ListItemTextStyles(
    val primaryTextStyle: TextStyle,
    val secondaryTextStyle: TextStyle,
    val tertiaryTextStyle: TextStyle,
)
