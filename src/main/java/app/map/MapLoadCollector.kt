package app.map

import uj0.h_2
import uj0.m0_2

internal class MapLoadCollector(
    private val mapDelegate: MapDelegate
) {

    suspend fun collect() {
        // drainOperations runs only when this suspending call returns non-null.
        h_2.k(m0_2(mapDelegate.googleMapState))?.apply {
            mapDelegate.drainOperations()
        }
    }
}
