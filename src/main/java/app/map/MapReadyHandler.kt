package app.map

import mf.b_2

internal class MapReadyHandler(
    private val mapDelegate: MapDelegate
) : (b_2) -> Unit {

    /**
     * Hands the ready map straight to the delegate; keeps no state.
     */
    override fun invoke(googleMap: b_2) {
        mapDelegate.executeAnimateCameraCore(googleMap)
    }
}
