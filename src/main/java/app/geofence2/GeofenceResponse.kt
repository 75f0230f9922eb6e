/*
 * Pairs a list of geofence groups with a refresh radius ratio.
 */
package app.geofence2

internal data class GeofenceResponse(
    val geofenceGroups: List<GeofenceGroup>,
    val refreshRadiusRatio: Double,
)
