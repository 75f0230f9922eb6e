/*
 * Pairs a permission type with its granted or denied state.
 */
package app.permission

data class Permission(
    val type: PermissionType,
    val state: PermissionState
)
