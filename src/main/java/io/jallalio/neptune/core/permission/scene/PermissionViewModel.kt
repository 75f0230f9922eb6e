package io.jallalio.neptune.core.permission.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.util.event.Event as ConsumableEvent
import app.permission.PermissionRequest
import app.permission.store.PermissionStore

class PermissionViewModel(val permissionRepository: PermissionStore) : ViewModel() {
    val events = MutableLiveData<ConsumableEvent<Event>>()

    /**
     * Lateinit: submitPermissionRequest sets it, and reading it before then throws instead of
     * returning null.
     */
    lateinit var pendingRequest: PermissionRequest

    sealed class Event {
        data object RequestPermissionsProcessed : Event()
        data class RequestPermissions(val permissions: Set<String>) : Event()
        data class ShowDeniedError(val titleResId: Int, val descriptionResId: Int) : Event()
    }
}
