/*
 * Tracking is hidden or shown; a shown state carries an enabled flag and an Action2 event that may
 * be null.
 */
package app.trip.waypoints

import app.action2.Action2

interface TrackingState {
    data class ShownTracking(val enabled: Boolean, val trackingEvent: Action2?) : TrackingState {
        override fun toString() = "Shown(enabled=$enabled, trackingEvent=$trackingEvent)"
    }
    data object HiddenTracking : TrackingState {
        override fun toString() = "Hidden"
    }
}
