/*
 * Decides whether to start a permission request from two config flags, a stored in-progress
 * preference and the current location and notification grants.
 */
package app.consent

import app.config.SettingsReader
import app.permissions.PermissionRequestFlags
import app.permissions2.FineLocationPermissionChecker
import app.permissions2.NotificationPermissionChecker
import app.permission.constants.PermissionConstants
import app.preferences.CommonPreferences

class PermissionRequestDecider(
    private val configProvider: SettingsReader,
    private val appPreferences: CommonPreferences,
    private val checkLocationPermissionGranted: FineLocationPermissionChecker,
    private val checkNotificationPermissionGranted: NotificationPermissionChecker,
) {
    fun shouldRequestPermissions(): Boolean {
        val enabled = configProvider.readValue(PermissionRequestFlags.enabledFlag)
        val containsRequestInProgress = appPreferences.contains(PermissionConstants.requestInProgress)
        val requestInProgressValue = appPreferences.getBoolean(PermissionConstants.requestInProgress, false)
        // True unless the preference is stored and set to false
        val requestInProgress = !(containsRequestInProgress && !requestInProgressValue)
        // True if location or notification permission is still missing; false only when both are
        // granted.
        val shouldRequestPermission = !(checkLocationPermissionGranted.hasFineLocationPermission() &&
            checkNotificationPermissionGranted.hasNotificationPermission())
        val shouldAskPermission = requestInProgress && shouldRequestPermission
        val forced = configProvider.readValue(PermissionRequestFlags.forcedFlag)
        // When the enabled flag is off, the result is always false, and the forced flag skips the
        // other checks. For example, enabled, not forced, preference absent and notifications
        // denied gives true, but the same with the preference stored as false gives false.
        return enabled && (forced || shouldAskPermission)
    }
}
