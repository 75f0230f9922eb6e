/*
 * Holds a single MapDelegate as a read-only reference.
 */
package app.map

class MapDelegateHolder(
    val mapDelegate: MapDelegate
)
