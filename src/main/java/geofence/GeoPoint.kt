package geofence

/**
 * One geofence of the marketing SDK: a circle of [radius] metres around a position.
 */
data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
)
