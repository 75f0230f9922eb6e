package app.loyalty6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimension.toPx

/**
 * Lays out composables in two columns of equal width, with optional spacing between the
 * columns. If any composable is higher than the given ratio of its width (twice by default),
 * a single column layout is used.
 * Measure passes may be expensive as every composable will be composed and measured twice.
 *
 * @param spacing Spacing between the two columns
 * @param aspectRatioHeightRatioThreshold The threshold for the height/width ratio to trigger the start of single column
 */
@Composable
fun BalancedColumns(
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
    aspectRatioHeightRatioThreshold: Float = 2f,
    content: @Composable () -> Unit,
) {
    val spacingPx = spacing.toPx()
    SubcomposeLayout(modifier) { constraints ->
        val maxWidth = constraints.maxWidth
        // Float width per column after removing the gap; e.g. maxWidth 1000 and spacing 40 give
        // 480 each. It is truncated to Int when used in constraints.
        val itemWidth = (maxWidth - spacingPx) / 2
        // First pass measures each child at column width only to decide the layout. These
        // placeables are never placed.
        val measuredElements = subcompose(MeasurePhase.InitialMeasurement, content).map {
            it.measure(Constraints.fixedWidth(itemWidth.toInt()))
        }
        val useSingleColumn = measuredElements.any {
            // A child taller than threshold times its width switches everything to one column; at
            // width 480 and threshold 2, any height above 960 does. A zero width with positive
            // height gives Infinity and also switches.
            it.height / it.width.toFloat() > aspectRatioHeightRatioThreshold
        }
        val totalHeight = if (useSingleColumn) {
            var totalHeight = 0
            val items = subcompose(MeasurePhase.Layout, content).map {
                val element = it.measure(Constraints.fixedWidth(maxWidth))
                totalHeight += element.height
                element
            }
            items to totalHeight
        } else {
            // The same content is composed again in a second slot, so index i lines up with the
            // first-pass measurement.
            val itemsToBeMeasured = subcompose(MeasurePhase.Layout, content).mapIndexed { i, toBeMeasured ->
                MeasuredElement(measuredElements[i], toBeMeasured)
            }
            var totalHeight = 0
            buildList {
                itemsToBeMeasured.chunked(2).forEach { rowItems ->
                    val rowHeight = rowItems.maxOf { it.initialMeasurement.height }
                    totalHeight += rowHeight
                    rowItems.forEach { add(it.toBeMeasured.measure(Constraints.fixed(itemWidth.toInt(), rowHeight))) }
                }
            } to totalHeight
        }
        // The if-expression yields a pair of placeables and summed height.
        val items = totalHeight.first
        val rowHeight = totalHeight.second

        // Reports the full available width and the summed row heights as this layout's size.
        layout(
            maxWidth,
            rowHeight,
            placementBlock = PlacementLayout(spacingPx, items, useSingleColumn),
        )
    }
}
