/*
 * A permission's state, either granted or denied.
 */
package app.permission

sealed class PermissionState {
    data object Granted: PermissionState()
    data object Denied: PermissionState()
}
