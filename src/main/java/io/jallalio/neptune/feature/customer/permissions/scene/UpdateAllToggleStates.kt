/*
 * State reducer that sets the location, notification and marketing toggles to one acceptance value
 * in a single step.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

class UpdateAllToggleStates(
    private val enabled: Boolean
) : (PermissionRequestViewModel.ViewState) -> PermissionRequestViewModel.ViewState {
    override fun invoke(viewState: PermissionRequestViewModel.ViewState): PermissionRequestViewModel.ViewState {
        // copy returns a new ViewState, and every field not named here, such as
        // completeButtonState, carries over unchanged.
        return viewState.copy(
            location = viewState.location.withAcceptance(enabled),
            notification = viewState.notification.withAcceptance(enabled),
            marketingSwitch = viewState.marketingSwitch.withAcceptance(enabled)
        )
    }
}
