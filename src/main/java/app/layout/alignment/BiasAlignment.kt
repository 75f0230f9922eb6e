/*
 * Bias alignment maps a bias in -1..1 to an offset within the free space, which is space minus
 * size. The offset is half of the free space times (1 + bias). The Vertical and Horizontal classes
 * do this for one axis. The two-axis align unpacks both axes, computes both offsets the same way
 * and packs them into one Long.
 */
package app.layout.alignment

import app.common.IntOffset
import app.common.IntSize
import app.common.LayoutDirection
import kotlin.math.roundToInt

data class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float
) : Alignment {

    data class Vertical(val bias: Float) : Alignment.VerticalAlignment {
        /**
         * Example: size 20, space 100 gives a half gap of 40. Bias -1 gives 0, bias 0 gives 40 and
         * bias 1 gives 80. Content larger than the space gives a negative offset.
         */
        override fun align(size: Int, space: Int) =
            (((space - size) / 2f) * (1 + bias)).roundToInt()
    }

    data class Horizontal(val bias: Float) : Alignment.HorizontalAlignment {

        // The bias is mirrored for right-to-left layouts.
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection) = (((space - size) / 2f)
                * (1 + if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias)).roundToInt()
    }

    override fun align(
        size: Long,
        space: Long,
        layoutDirection: LayoutDirection
    ): Long {
        // Half of the leftover height. This is the offset for bias 0.
        val centerY = (IntSize(space).height - IntSize(size).height) / 2f
        // The width sits in the upper 32 bits of the packed size.
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()) / 2f
        // Example: space width 100, size width 40, horizontalBias 1 in Ltr gives centerX 30 and x
        // = 2 * 30 = 60.
        return IntOffset(
            x =
            ((1f + (if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -1 * horizontalBias)) * centerX).roundToInt(),
            y = (((1f + verticalBias) * centerY)).roundToInt()
        ).packedValue
    }
}
