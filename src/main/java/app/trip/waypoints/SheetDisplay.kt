/*
 * A sheet is either hidden or shown, and a shown sheet carries an enabled flag.
 */
package app.trip.waypoints

sealed class SheetDisplay {
    data object HiddenDisplay : SheetDisplay() {
        override fun toString() = "Hidden"
    }
    data class ShownDisplay(val enabled: Boolean) : SheetDisplay() {
        override fun toString() = "Shown(enabled=$enabled)"
    }
}
