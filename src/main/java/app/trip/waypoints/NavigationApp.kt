/*
 * Names the two navigation apps that trip waypoints can target.
 */
package app.trip.waypoints

enum class NavigationApp {
    Lazarillo,
    GoogleMaps,
}
