/*
 * A RowScope that also reports the width of one digit box.
 */
package app.auth.phoneverification

import androidx.compose.foundation.layout.RowScope

interface DigitBoxWidthProvider : RowScope {
    fun getBoxWidth(): Float
}
