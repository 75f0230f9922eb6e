/*
 * Hands a ready map to the delegate's executeAnimateCameraCore.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

internal class MapReadyHandler(
    private val mapDelegate: MapDelegate
) : (GoogleMap) -> Unit {

    override fun invoke(googleMap: GoogleMap) {
        mapDelegate.executeAnimateCameraCore(googleMap)
    }
}
