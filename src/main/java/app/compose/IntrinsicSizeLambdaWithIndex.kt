/*
 * Returns a measurable's maximum intrinsic width for a height and ignores the index argument.
 */
package app.compose

import androidx.compose.ui.layout.IntrinsicMeasurable

object IntrinsicSizeLambdaWithIndex: Function3<IntrinsicMeasurable, Int, Int, Int> {
    override fun invoke(measurable: IntrinsicMeasurable, index: Int, height: Int): Int {
        return measurable.maxIntrinsicWidth(height)
    }
}
