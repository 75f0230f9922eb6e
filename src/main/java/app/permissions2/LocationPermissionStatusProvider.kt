/*
 * Exposes fine location status as an RxJava Observable. FineLocationStatusFlow maps the store's
 * permission-state flow, consecutive equal statuses are dropped, and asObservable bridges the
 * result.
 */
package app.permissions2

import app.permission.store.PermissionStore
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx3.asObservable

class LocationPermissionStatusProvider(
    private val permissionRepository: PermissionStore,
) {

    fun observeStatus() =
        FineLocationStatusFlow(permissionRepository.getPermissionStates()).distinctUntilChanged().asObservable()

    sealed class PermissionStatus {
        data object Granted : PermissionStatus()
        data object Denied : PermissionStatus()
        data object Unknown : PermissionStatus()
    }
}
