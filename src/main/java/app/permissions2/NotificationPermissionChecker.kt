/*
 * Returns true below Android 13 (TIRAMISU) without touching the store. On newer versions it
 * refreshes the Notification permission and requires its entry to be Granted, so a missing entry
 * gives false.
 */
package app.permissions2

import android.annotation.SuppressLint
import android.os.Build
import app.permission.PermissionState
import app.permission.PermissionType
import app.permission.store.PermissionStore

public class NotificationPermissionChecker(private val permissionRepository: PermissionStore) {

    @SuppressLint("NewApi")
    public fun hasNotificationPermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        permissionRepository.updatePermissions(setOf(PermissionType.Notification))
            .find { it.type == PermissionType.Notification }?.state == PermissionState.Granted
}
