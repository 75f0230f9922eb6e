/*
 * Contract for receiving triggered geofences, reporting whether handling is enabled, and
 * registering a completion callback.
 */
package app.geofence

import app.geofence2.TriggeringZenvotoGeofence
import callback.ErrorCallback

interface GeofenceEventHandler {
  fun onGeofencesTriggered(triggeringZenvotoGeofences: List<TriggeringZenvotoGeofence>)
  fun isEnabled(): Boolean
  fun setCompletionListener(completionListener: ErrorCallback?)
}
