package geo

import app.location.toLatLng
import com.google.android.gms.maps.model.LatLng
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.LocationBounds
import io.jallalio.neptune.contract.model.LocationHeading
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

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

/**
 * The point [meters] away in the given [heading] on a sphere of the Earth's mean radius.
 */
fun Location.offsetBy(meters: Double, heading: LocationHeading): Location {
    val angularDistance = meters / EARTH_RADIUS_METERS
    val bearing = Math.toRadians(heading.value)
    val lat1 = Math.toRadians(lat)
    val lon1 = Math.toRadians(lon)
    val lat2 = asin(sin(lat1) * cos(angularDistance) + cos(lat1) * sin(angularDistance) * cos(bearing))
    val lon2 = lon1 + atan2(sin(bearing) * sin(angularDistance) * cos(lat1), cos(angularDistance) - sin(lat1) * sin(lat2))
    return Location(lat = Math.toDegrees(lat2), lon = Math.toDegrees(lon2))
}

fun LatLng.move(meters: Double, heading: LocationHeading): LatLng =
    toLocation().offsetBy(meters, heading).toLatLng()

fun LatLng.toLocation(): Location = Location(lat = latitude, lon = longitude)

private const val EARTH_RADIUS_METERS = 6_371_009.0
