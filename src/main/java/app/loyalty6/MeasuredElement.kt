/*
 * Pairs a child's first measured Placeable with its Measurable for measuring again.
 */
package app.loyalty6

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

private data class MeasuredElement(
    val initialMeasurement: Placeable,
    val toBeMeasured: Measurable
)
