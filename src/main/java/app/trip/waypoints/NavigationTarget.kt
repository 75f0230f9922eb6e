/*
 * Navigation target: hidden, or navigation to a pickup or destination Location, each with its own
 * enabled flag; the hidden object prints as "Hidden".
 */
package app.trip.waypoints

import io.jallalio.neptune.contract.model.Location

sealed class NavigationTarget {
    data object HiddenNavigation : NavigationTarget() {
        override fun toString() = "Hidden"
    }
    data class NavigateToPickUp(val location: Location, val enabled: Boolean) : NavigationTarget()
    data class NavigateToDestination(val location: Location, val enabled: Boolean) : NavigationTarget()
}
