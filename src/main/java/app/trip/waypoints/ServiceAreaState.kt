/*
 * Two singleton service-area states; DefaultServiceArea prints as "Default", the other as its own
 * name.
 */
package app.trip.waypoints

sealed class ServiceAreaState {
    data object OutOfServiceArea : ServiceAreaState() {
        override fun toString() = "OutOfServiceArea"
    }
    data object DefaultServiceArea : ServiceAreaState() {
        override fun toString() = "Default"
    }
}
