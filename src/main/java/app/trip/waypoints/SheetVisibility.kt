/*
 * Says whether a sheet is hidden or shown for pickup or drop-off; isVisible folds the enabled flag
 * into one visibility answer.
 */
package app.trip.waypoints

sealed class SheetVisibility {
    open val isVisible = true
    data object HiddenVisibility : SheetVisibility() {
        override val isVisible = false
        override fun toString() = "Hidden"
    }
    /**
     * Visible only when enabled, so a disabled pickup sheet reports false just like
     * HiddenVisibility.
     */
    data class PickupVisibility(val enabled: Boolean) : SheetVisibility() {
        override val isVisible = enabled
        override fun toString() = "ShowPickup(enabled=$enabled)"
    }
    data class DropOffVisibility(val enabled: Boolean) : SheetVisibility() {
        override val isVisible = enabled
        override fun toString() = "ShowDropOff(enabled=$enabled)"
    }
}
