package geo

import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.LocationBounds

/**
 * The midpoint of the two corners, by plain averaging of latitude and longitude.
 */
val LocationBounds.center: Location
    get() = Location(lat = (topLeft.lat + bottomRight.lat) / 2, lon = (topLeft.lon + bottomRight.lon) / 2)

/**
 * The distance in meters on the WGS84 ellipsoid, as Android's Location computes it.
 */
fun Location.distanceTo(other: Location): Float {
    val results = FloatArray(1)
    android.location.Location.distanceBetween(lat, lon, other.lat, other.lon, results)
    return results[0]
}
