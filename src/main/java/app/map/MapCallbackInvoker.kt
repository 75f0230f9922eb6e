/*
 * Adapts a GoogleMap callback into a function object that passes each map straight through.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

internal class MapCallbackInvoker(
    private val callback: (GoogleMap) -> Unit
) : (GoogleMap) -> Unit {

    override fun invoke(googleMap: GoogleMap) {
        callback(googleMap)
    }
}
