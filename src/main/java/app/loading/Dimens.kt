/*
 * Shared constants: a shape with 10 percent rounded corners, plus two plain float sizes.
 */
package app.loading

import androidx.compose.foundation.shape.RoundedCornerShape

object Dimens {
    @JvmField
    val cornerShape = RoundedCornerShape(10)

    @JvmField
    val strokeWidth: Float = 1f

    @JvmField
    val iconSize: Float = 56f
}
