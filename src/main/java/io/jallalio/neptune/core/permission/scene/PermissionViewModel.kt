/*
 * Holds what PermissionFragment and its result handling share: the permission store, a LiveData
 * stream of one-shot events, and the request currently in flight.
 */
package io.jallalio.neptune.core.permission.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.util.event.Event as ConsumableEvent
import app.permission.PermissionRequest
import app.permission.store.PermissionStore

class PermissionViewModel(val permissionRepository: PermissionStore) : ViewModel() {
    val events = MutableLiveData<ConsumableEvent<Event>>()

    /**
     * Set by submitPermissionRequest; the permission result handler clears it once the result is in.
     */
    var pendingRequest: PermissionRequest? = null

    sealed class Event {
        data object RequestPermissionsProcessed : Event()
        /**
         * Permission strings travel as a Set, so a string that appears under several types is
         * requested only once.
         */
        data class RequestPermissions(val permissions: Set<String>) : Event()
        data class ShowDeniedError(val titleResId: Int, val descriptionResId: Int) : Event()
    }
}
