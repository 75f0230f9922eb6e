/*
 * Three singleton pickup modes; toString gives the short labels None, Pickup and DropOff rather
 * than the object names.
 */
package app.trip.waypoints

sealed class PickupMode {
    data object NoneMode : PickupMode() {
        override fun toString() = "None"
    }
    data object PickupOnlyMode : PickupMode() {
        override fun toString() = "Pickup"
    }
    data object DropOffMode : PickupMode() {
        override fun toString() = "DropOff"
    }
}
