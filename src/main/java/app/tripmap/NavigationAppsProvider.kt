/*
 * Holds a context and settings reader, and defines two actions: showing a list of navigation apps,
 * or showing Google Maps alone.
 */
package app.tripmap

import android.content.Context
import app.config.SettingsReader
import app.trip.waypoints.NavigationApp

class NavigationAppsProvider(
    val context: Context,
    val configProvider: SettingsReader
    ) {

    sealed class NavigationAppAction {
        data class ShowNavigationApps(val navigationApps: List<NavigationApp>) : NavigationAppAction()
        data object ShowNavigationAppGoogleMaps : NavigationAppAction()
    }
}
