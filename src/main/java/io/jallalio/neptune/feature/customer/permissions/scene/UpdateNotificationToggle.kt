/*
 * State reducer that returns a copy of the ViewState in which only the notification toggle's
 * acceptance is set to enabled.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

class UpdateNotificationToggle(
    private val enabled: Boolean
) : (PermissionRequestViewModel.ViewState) -> PermissionRequestViewModel.ViewState {
    override fun invoke(viewState: PermissionRequestViewModel.ViewState): PermissionRequestViewModel.ViewState {
        return viewState.copy(
            notification = viewState.notification.withAcceptance(enabled)
        )
    }
}
