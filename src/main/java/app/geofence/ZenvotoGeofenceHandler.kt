/*
 * Forwards each handler call to EventHub as an EventRequest aimed at GeofenceEventTarget. Every
 * request is tagged with the current session id and carries the call's argument under a named key,
 * and each dispatch passes false. SessionStore.sessionId must be set before any call, because the
 * !! throws on null.
 */
package app.geofence

import app.api.GeofenceEventTarget
import app.events.EventHub
import app.geofence2.TriggeringZenvotoGeofence
import app.requests.EventRequest
import app.session.SessionStore
import callback.ErrorCallback

class ZenvotoGeofenceHandler : GeofenceEventHandler {

  val targetClass: Class<*> = GeofenceEventTarget::class.java

  override fun onGeofencesTriggered(triggeringZenvotoGeofences: List<TriggeringZenvotoGeofence>) {
    EventHub.dispatch(
      EventRequest(
        targetClass,
        SessionStore.sessionId!!,
        mapOf("triggeringZenvotoGeofences" to triggeringZenvotoGeofences)
      ),
      false
    )
  }

  override fun isEnabled(): Boolean {
    EventHub.dispatch(EventRequest(targetClass, SessionStore.sessionId!!, null), false)
    // The request goes out with no arguments, and the result is false whatever the dispatch does.
    return false
  }

  override fun setCompletionListener(completionListener: ErrorCallback?) {
    EventHub.dispatch(
      EventRequest(
        targetClass,
        SessionStore.sessionId!!,
        mapOf("completionListener" to completionListener)
      ),
      false
    )
  }
}
