/*
 * Holds the map's width and height, both defaulting to zero.
 */
package app.map.items

data class MapMetrics(
    val width: Int = 0,
    val height: Int = 0
)
