/*
 * A TripEtaTimelineFragment subclass that reports isPooled as false.
 */
package trip.eta.timeline

class LockedScrollPolicy(): TripEtaTimelineFragment() {

    override val isPooled: Boolean get() = false
}
