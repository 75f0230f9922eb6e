package app.geo

import com.google.android.gms.maps.model.LatLng
import geo.distanceTo
import geo.toLocation

/**
 * The distance between two map points (its callers:
 * `PickupProximityLambda` and the pedestrian guidance), in meters, as `geo.distanceTo` computes it.
 */
object SphericalDistance {
    fun computeDistance(from: LatLng, to: LatLng): Double = from.toLocation().distanceTo(to.toLocation()).toDouble()
}
