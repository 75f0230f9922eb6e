/*
 * Builds an event request for the geofence event target class with the current session id, then
 * sends it through the event hub dispatcher.
 */
package app.requests

import eventhub.EventHub
import eventmodel.EventRequest
import geofence.GeofenceEventTarget
import session.SessionStore

class ClassReporter: ClientServiceInternal {

    private val targetClass = GeofenceEventTarget::class.java

    override fun report() {
        // The session id is force-unwrapped, so report throws NullPointerException when no session
        // id is stored.
        val requestModel = EventRequest(
            targetClass,
            SessionStore.getSessionId()!!,
            null
        )
        EventHub.Dispatcher.dispatch(requestModel, false)
    }
}
