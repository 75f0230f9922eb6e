/*
 * Reports location as ready only when location is enabled, permission is Granted and the location
 * feature is enabled. Any null counts as not ready, and the trigger argument is never read.
 */
package app.location.ui

import app.permissions2.LocationPermissionStatusProvider.PermissionStatus

internal object LocationReadyPredicate : Function4<Boolean?, PermissionStatus?, Boolean?, Unit?, Boolean> {

    override fun invoke(
        locationEnabled: Boolean?,
        permissionStatus: PermissionStatus?,
        enabledFeatureWithLocation: Boolean?,
        trigger: Unit?
    ): Boolean {
        return locationEnabled == true && permissionStatus == PermissionStatus.Granted && enabledFeatureWithLocation == true
    }
}
