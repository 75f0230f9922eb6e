/*
 * Declares control of a sheet's offsets: resetting it, reading its current and maximum offsets,
 * and setting its minimum and maximum.
 */
package trip.overview.scene

interface SheetLayoutController {
    fun reset()
    val offset: Int
    val maxOffset: Int
    fun setMinOffset(offset: Float)
    fun setMaxOffset(offset: Float)
}
