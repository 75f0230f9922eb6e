/*
 * Returns a measurable's minimum intrinsic width for the given height.
 */
package app.compose

import androidx.compose.ui.layout.IntrinsicMeasurable

object IntrinsicMinSizeLambda: Function2<IntrinsicMeasurable, Int, Int> {
    override fun invoke(measurable: IntrinsicMeasurable, height: Int): Int {
        return measurable.minIntrinsicWidth(height)
    }
}
