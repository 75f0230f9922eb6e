/*
 * Spacing constants; defaultPadding insets horizontally by iconPadding, with no vertical padding.
 */
package app.loading

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

val noPadding = 0.dp
val smallPadding = 4.dp

val defaultPadding = PaddingValues(start = iconPadding, end = iconPadding)
