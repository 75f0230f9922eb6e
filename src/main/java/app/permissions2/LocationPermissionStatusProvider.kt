package app.permissions2

import app.flow2.FlowUtils
import app.permission.store.PermissionStore
import uj0.h_2

class LocationPermissionStatusProvider(
    private val permissionRepository: PermissionStore,
) {

    /**
     * Emits a fine-location PermissionStatus for every permission set the store publishes.
     */
    fun observeStatus() =
        FlowUtils.wrap(h_2.h(FineLocationStatusFlow(permissionRepository.getPermissionStates())))

    /**
     * Unknown means the set had no fine-location entry at all.
     */
    internal sealed class PermissionStatus {
        data object Granted : PermissionStatus()
        data object Denied : PermissionStatus()
        data object Unknown : PermissionStatus()
    }
}
