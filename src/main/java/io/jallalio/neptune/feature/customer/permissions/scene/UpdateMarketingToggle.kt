/*
 * State reducer that sets the marketing toggle's acceptance and also resets the complete button.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

class UpdateMarketingToggle(
    private val enabled: Boolean
) : (PermissionRequestViewModel.ViewState) -> PermissionRequestViewModel.ViewState {
    override fun invoke(viewState: PermissionRequestViewModel.ViewState): PermissionRequestViewModel.ViewState {
        // This is the only toggle reducer that touches the button, so a marketing change clears
        // any earlier button state.
        return viewState.copy(
            marketingSwitch = viewState.marketingSwitch.withAcceptance(enabled),
            completeButtonState = PermissionRequestViewModel.CompleteButtonState.Idle
        )
    }
}
