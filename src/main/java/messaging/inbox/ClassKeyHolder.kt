package messaging.inbox

import geofence.GeofenceEventTarget

/**
 * Every instance touches GeofenceEventTarget's class on creation, so that class must be loadable.
 */
class ClassKeyHolder {
    init {
        // Resolves the event target class when the holder is created.
        val klass: Class<GeofenceEventTarget> = GeofenceEventTarget::class.java
    }
}
