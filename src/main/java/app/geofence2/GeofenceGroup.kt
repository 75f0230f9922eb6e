/*
 * Groups geofence points under an id with an optional wait interval.
 */
package app.geofence2

import geofence.GeoPoint

internal data class GeofenceGroup(
    val id: String,
    val waitInterval: Double?,
    val geofences: List<GeoPoint>,
)
