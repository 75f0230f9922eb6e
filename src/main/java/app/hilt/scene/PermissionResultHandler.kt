/*
 * Turns a multi-permission request result into view model events. Only the result's keys are used:
 * each name is matched to a required permission type, the repository is updated, and the returned
 * denied entries decide whether the pending request's denied message is shown. The pending request
 * is then always cleared and a processed event is sent.
 */
package app.hilt.scene

import androidx.activity.result.ActivityResultCallback
import app.permission.PermissionState
import app.permission.PermissionType
import app.util.event.Event
import io.jallalio.neptune.core.permission.scene.PermissionFragment
import io.jallalio.neptune.core.permission.scene.PermissionViewModel

public class PermissionResultHandler(
    public val scene: PermissionFragment,
) : ActivityResultCallback<Map<String, Boolean>> {

    /**
     * The result maps each permission name to its granted flag.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        result.handleResult(scene.viewModel)
    }

    private fun Map<String, Boolean>.handleResult(viewModel: PermissionViewModel) {
        with(viewModel) {
            // Names not among the required permissions are dropped. The granted flags in the map
            // are ignored, and denial is read from the states the repository returns.
            val deniedPermissions =
                keys
                    .mapNotNull { permission -> PermissionType.requiredPermissions().find { it.permission == permission } }
                    .toSet()
                    .let(permissionRepository::updatePermissions)
                    .filter { it.state is PermissionState.Denied }
                    .map { it.type }

            // The message is shown only if a type the pending request asked for is now denied. For
            // example, a request for types A and B with only B denied shows it. Without a pending
            // request this is false.
            val shouldShowDeniedMessage = pendingRequest
                ?.permissionTypes
                ?.any { deniedPermissions.contains(it) } ?: false

            if (shouldShowDeniedMessage) {
                val deniedMessage = pendingRequest?.deniedMessage
                if (deniedMessage != null) {
                    events.setValue(Event(PermissionViewModel.Event.ShowDeniedError(deniedMessage.titleResId, deniedMessage.descriptionResId)))
                }
            }

            // The request is cleared even when no message was sent, so a later result is not
            // matched against it.
            pendingRequest = null
            events.setValue(Event(PermissionViewModel.Event.RequestPermissionsProcessed))
        }
    }
}
