/*
 * State reducer that returns a copy of the ViewState in which only the location toggle's
 * acceptance is set to enabled.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

class UpdateLocationToggle(
    private val enabled: Boolean
) : (PermissionRequestViewModel.ViewState) -> PermissionRequestViewModel.ViewState {
    override fun invoke(viewState: PermissionRequestViewModel.ViewState): PermissionRequestViewModel.ViewState {
        return viewState.copy(
            location = viewState.location.withAcceptance(enabled)
        )
    }
}
