/*
 * Keeps a PermissionStore visible within the module and declares the Granted, Denied and Unknown
 * statuses that NotificationStatusFlow emits.
 */
package app.permissions2

import app.permission.store.PermissionStore

class NotificationPermissionStatusHolder(
    internal val permissionRepository: PermissionStore,
) {

    internal sealed class NotificationPermissionStatus {
        data object Granted : NotificationPermissionStatus()
        data object Denied : NotificationPermissionStatus()
        data object Unknown : NotificationPermissionStatus()
    }
}
