/*
 * Wraps a RowScope and delegates its calls to it, and reports the box width as a dp count, not
 * pixels.
 */
package app.auth.phoneverification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.Dp

data class DigitBoxesRowScopeImpl(
    private val singleBoxWidth: Dp,
    private val rowScope: RowScope
) :
    DigitBoxWidthProvider,
    RowScope by rowScope {
    override fun getBoxWidth(): Float = singleBoxWidth.value
}
