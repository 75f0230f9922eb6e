/*
 * Contract for a permission status cache: update chosen types, observe every state as a flow, or
 * refresh them all.
 */
package app.permission.store

import app.permission.Permission
import app.permission.PermissionType
import kotlinx.coroutines.flow.MutableStateFlow

interface PermissionStore {
    fun updatePermissions(permissionTypes: Set<PermissionType>): Set<Permission>
    fun getPermissionStates(): MutableStateFlow<Set<Permission>>
    fun refresh()
}
