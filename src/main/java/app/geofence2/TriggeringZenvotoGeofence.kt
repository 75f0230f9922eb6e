/*
 * Pairs a geofence id with a trigger type, compared by value.
 */
package app.geofence2

import geofence.TriggerType

data class TriggeringZenvotoGeofence(
    val geofenceId: String,
    val triggerType: TriggerType,
)
