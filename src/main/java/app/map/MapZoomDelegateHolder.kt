/*
 * Holds a public MapDelegate reference and adds no behavior.
 */
package app.map

internal class MapZoomDelegateHolder(
    val mapDelegate: MapDelegate
)
