/*
 * Measures one composable with no height limit and reports its full pixel height to a callback. It
 * then lays the composable out at its measured size, even where that is taller than the incoming
 * constraints allow.
 */
package app.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
fun sizeToContent(
    modifier: Modifier = Modifier,
    onContentHeight: (Int) -> Unit,
    content: @Composable () -> Unit
) {
    // first() throws if content emits no layout node, so content must emit at least one.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val measurable = subcompose(MeasureSlot.ContentToMeasure, content)
        // Measure with unbounded height so the full content height is reported
        val placeable = measurable.first().measure(
            constraints.copy(
                maxHeight = Int.MAX_VALUE
            )
        )
        val measuredHeight = placeable.height
        // This runs on every measure pass, so the callback can fire many times and receives
        // pixels, not dp.
        onContentHeight(measuredHeight)

        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
