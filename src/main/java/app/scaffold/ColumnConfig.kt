/*
 * Holds the arrangement, alignment, scroll state, scroll toggle and fling behavior that
 * ScrollableScaffold applies to its vertically scrolling Column.
 */
package app.scaffold

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

class ColumnConfig(
    val verticalArrangement: Arrangement.Vertical,
    val horizontalAlignment: Alignment.Horizontal,
    val scrollState: ScrollState,
    val scrollEnabled: Boolean,
    val flingBehavior: FlingBehavior
)
