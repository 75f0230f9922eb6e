/*
 * Holds map padding for four edges, each defaulting to zero.
 */
package app.map.items

data class MapPaddingState(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
)
