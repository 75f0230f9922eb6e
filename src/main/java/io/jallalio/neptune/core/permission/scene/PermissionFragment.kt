/*
 * Bridges permission requests to the system dialog: submitPermissionRequest stores the request on
 * the view model and posts the denied permissions as an event, which the observer set up in
 * onCreate turns into a launcher call. Results go to PermissionResultHandler. Later view-model
 * events either show an error popup or signal completion through viewEvents. The launcher must
 * exist before onCreate, and the observer must be in place before a request is submitted.
 */
package io.jallalio.neptune.core.permission.scene

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.util.event.Event as ConsumableEvent
import io.jallalio.neptune.core.permission.scene.PermissionViewModel.Event
import app.permission.PermissionRequest
import app.permission.PermissionState
import app.hilt.scene.ComponentFragment
import app.hilt.scene.PermissionResultHandler
import app.util.android.PopupHelper.showErrorPopup

/**
 * This fragment will trigger the actual permission requests and handle permission denial cases.
 */
class PermissionFragment : ComponentFragment() {

    internal val viewModel: PermissionViewModel by viewModels()

    val viewEvents = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * Registered at construction because the Activity Result API only accepts registrations made
     * before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the fragment as owner delivers events only while it is at least started.
        viewModel.events.observe(this) { event ->
            event.consume {
                when (it) {
                    is Event.RequestPermissions -> {
                        permissionLauncher.launch(it.permissions.toTypedArray())
                    }
                    is Event.ShowDeniedError -> {
                        requireActivity().showErrorPopup(it.titleResId, it.descriptionResId)
                    }
                    Event.RequestPermissionsProcessed -> {
                        viewEvents.setValue(ConsumableEvent(Unit))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.permissionRepository.refresh()
    }

    fun submitPermissionRequest(permissionRequest: PermissionRequest) {
        viewModel.pendingRequest = permissionRequest
        // Only the permissions that are currently denied get requested.
        viewModel.permissionRepository.updatePermissions(permissionRequest.permissionTypes)
            .filter { it.state is PermissionState.Denied }
            .takeIf { it.isNotEmpty() }
            ?.let { deniedPermissions ->
                viewModel.events.setValue(
                    ConsumableEvent(Event.RequestPermissions(deniedPermissions.map { it.type.permission }.toSet())))
            }
    }
}
