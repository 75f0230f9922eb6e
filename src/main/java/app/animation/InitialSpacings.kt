/*
 * Holds a view's original margins or paddings, one value per side, from before any insets are
 * added.
 */
package app.animation

data class InitialSpacings(
    val top: Int,
    val end: Int,
    val bottom: Int,
    val start: Int,
)
