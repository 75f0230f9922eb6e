/*
 * Reacts to a zoom value by storing it as the fragment's map offset, then reapplying map padding
 * from the current bottom inset together with that same value.
 */
package tripmap

import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment

internal class MapZoomListener(private val fragment: TripMapFragment) : (Int) -> Unit {
    override fun invoke(zoom: Int) {
        with(fragment) {
            mapOffset = zoom

            TripMapFragment.applyMapPadding(
                bottomInset = bottomInset,
                mapOffset = zoom,
                fragment = this
            )
        }
    }
}
