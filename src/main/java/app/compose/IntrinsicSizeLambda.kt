/*
 * Returns a measurable's maximum intrinsic width for the given height.
 */
package app.compose

import androidx.compose.ui.layout.IntrinsicMeasurable

object IntrinsicSizeLambda: Function2<IntrinsicMeasurable, Int, Int> {
    override fun invoke(measurable: IntrinsicMeasurable, height: Int): Int {
        return measurable.maxIntrinsicWidth(height)
    }
}
