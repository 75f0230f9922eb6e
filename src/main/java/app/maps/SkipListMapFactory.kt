/*
 * Creates concurrent sorted maps and acts as a filter that accepts only the not-authorized
 * connection states.
 */
package app.maps

import java.util.concurrent.ConcurrentSkipListMap
import result.ConnectionState
import filters.ItemFilter

object SkipListMapFactory : MapSupplier, ItemFilter<ConnectionState> {
override fun createMap(): Any{
    // With no comparator, keys must be mutually Comparable, or insertion throws
    // ClassCastException.
    return ConcurrentSkipListMap<Any, Any>()
}

    /**
     * True for exactly these two subtypes; any other state yields false.
     */
    override fun test(it: ConnectionState): Boolean = it is ConnectionState.Unavailable.UnavailableNotAuthorized ||
            it is ConnectionState.Disconnected.DisconnectedNotAuthorized


}
