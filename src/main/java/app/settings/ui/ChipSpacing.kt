/*
 * Shared padding for settings chips, where end padding always equals start padding.
 */
package app.settings.ui

import androidx.compose.ui.unit.dp

object ChipSpacing {
    val chipPaddingStart = 20.dp
    val chipPaddingTop = 8.dp
    val chipPaddingBottom = 12.dp
    val chipPaddingEnd = chipPaddingStart
}
