/*
 * Fixed layout numbers for the button's loading indicator, all plain floats except the padding.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object LoadingDimens {
    @JvmField val minWidth = 56f
    @JvmField val maxWidth = 130f
    /**
     * Start and end padding are 20dp, and top and bottom padding are 16dp.
     */
    @JvmField val padding = PaddingValues(20.dp, 16.dp, 20.dp, 16.dp)
    @JvmField val spacing = 12f
    @JvmField val largeSize = 24f
    @JvmField val strokeWidth =1f
    @JvmField val strokeGap = 10f
}
