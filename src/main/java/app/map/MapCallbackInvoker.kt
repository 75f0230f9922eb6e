package app.map

import mf.b_2

internal class MapCallbackInvoker(
    private val callback: (b_2) -> Unit
) : (b_2) -> Unit {

    /**
     * Passes the map to the wrapped callback unchanged and returns nothing.
     */
    override fun invoke(googleMap: b_2) {
        callback(googleMap)
    }
}
