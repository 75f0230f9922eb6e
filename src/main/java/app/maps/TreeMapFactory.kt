/*
 * Creates unsynchronized sorted TreeMaps and acts as a filter that accepts only Connected states.
 */
package app.maps

import app.iot4.ConnectionState
import java.util.TreeMap
import filters.ItemFilter

object TreeMapFactory : MapSupplier, ItemFilter<ConnectionState> {
    /**
     * The map is returned as Any, so callers must cast it before use.
     */
    override fun createMap(): Any = TreeMap<Any, Any>()

    override fun test(it: ConnectionState): Boolean = it is ConnectionState.Connected
}
