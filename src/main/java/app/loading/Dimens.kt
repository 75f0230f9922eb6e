package app.loading

import e0.g_2

/**
 * Fixed sizes shared by the loading UI, each set once.
 */
object Dimens {
    @JvmField
    val cornerShape = g_2.a(10)

    @JvmField
    val strokeWidth: Float = 1f

    @JvmField
    val iconSize: Float = 56f
}
