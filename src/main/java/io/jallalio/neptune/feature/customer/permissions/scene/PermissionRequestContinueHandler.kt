/*
 * Runs when the user continues past the permission request: it logs one analytics event for each
 * system permission already granted, then calls the view model's continueAfterPermissions.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

import android.os.Build
import app.action2.Action2

class PermissionRequestContinueHandler(
    private val fragment: PermissionRequestFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.viewModel.run {
            if (checkLocationPermissionGranted.hasFineLocationPermission()) {
                analyticsHelper.trackEvent(Action2.ActionPermissionRequestAcceptSystemLocation)
            }

            // Notification permission is a runtime grant only from Android 13 (TIRAMISU), so older
            // versions log no notification event.
            if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                if (checkNotificationPermissionGranted.hasNotificationPermission()) {
                    analyticsHelper.trackEvent(Action2.ActionPermissionRequestAcceptSystemNotification)
                }
            }

            continueAfterPermissions()
        }
    }
}
