/*
 * Suspends until googleMapState yields a non-null map, then drains operations once; skipped if the
 * flow ends first.
 */
package app.map

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

internal class MapLoadCollector(
    private val mapDelegate: MapDelegate
) {

    suspend fun collect() {
        mapDelegate.googleMapState.filterNotNull().firstOrNull()?.apply {
            mapDelegate.drainOperations()
        }
    }
}
