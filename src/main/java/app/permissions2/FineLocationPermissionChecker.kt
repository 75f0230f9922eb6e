/*
 * Refreshes FineLocation in the PermissionStore and returns true only if the returned entry is
 * Granted; a missing entry gives false.
 */
package app.permissions2

import app.permission.PermissionState
import app.permission.PermissionType
import app.permission.store.PermissionStore

class FineLocationPermissionChecker(private val permissionRepository: PermissionStore) {

    fun hasFineLocationPermission(): Boolean {
        return permissionRepository.updatePermissions(setOf(PermissionType.FineLocation))
            .find { it.type == PermissionType.FineLocation }?.state == PermissionState.Granted
    }
}
