package app.map2

import io.jallalio.neptune.shared.map.scene.MapFragment

/** Requests the Google map only once; the fragment is called back when the map is ready. */
class MapReadyCallback(private val map: MapFragment) : () -> Unit {

    override fun invoke() {
        // The flag turns repeat calls into no-ops until something clears it, so getMapAsync is not
        // requested twice.
        if (!map.mapSetupPending) {
            map.mapSetupPending = true
            map.mapFragment.getMapAsync(map)
        }
    }
}
