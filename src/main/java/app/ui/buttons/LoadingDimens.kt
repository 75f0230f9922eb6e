package app.ui.buttons

import app.compose.w1_2

object LoadingDimens {
    /**
     * minWidth must stay below maxWidth, leaving a 74 range.
     */
    @JvmField val minWidth = 56f
    @JvmField val maxWidth = 130f
    @JvmField val padding = w1_2(20f, 16f, 20f, 16f)
    @JvmField val spacing = 12f
    @JvmField val largeSize = 24f
    @JvmField val strokeWidth =1f
    @JvmField val strokeGap = 10f
}
