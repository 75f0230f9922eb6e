/*
 * Turns each view effect from PermissionRequestViewModel into an action on the fragment. It can
 * navigate to the main destination, show a reminder dialog under a fixed tag, or pass a set of
 * system permissions to the fragment's permission fragment. The class is itself a function over
 * ViewEffect, so an instance can be handed straight to whatever consumes the view model's effects.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.animation.showDialogIfMissing
import app.lordeto.hideAllFullScreenLoaders
import app.permission.PermissionRequest

class PermissionRequestEffectHandler(
    private val fragment: PermissionRequestFragment
) : (PermissionRequestViewModel.ViewEffect) -> Unit {

    override operator fun invoke(effect: PermissionRequestViewModel.ViewEffect) {
        when (effect) {
            is PermissionRequestViewModel.ViewEffect.ProceedToAppEntry -> {
                fragment.requireActivity().hideAllFullScreenLoaders()
                // Both options are set so that leaving this screen clears the back stack and
                // finishes the current activity, which means back does not return here.
                fragment.sceneNavigator.navigateWithOptions(
                    activity = fragment.requireActivity(),
                    destination = Destination.Main(false),
                    options = FlowNavigationOptions(
                        clearBackStack = true,
                        finishCurrentActivity = true
                    )
                )
            }
            is PermissionRequestViewModel.ViewEffect.ShowPermissionReminder -> {
                // A fixed tag per dialog kind lets showDialogIfMissing avoid stacking a second
                // copy of the same reminder.
                fragment.showDialogIfMissing(
                    tag = "NO_PERMISSION_DIALOG",
                    createDialog = GeneralReminderDialogFactory(fragment, effect.source)
                )
            }
            is PermissionRequestViewModel.ViewEffect.ShowNoMarketingPermissionReminder -> {
                fragment.showDialogIfMissing(
                    tag = "NO_MARKETING_PERMISSION_DIALOG",
                    createDialog = MarketingReminderDialogFactory(fragment, effect.source)
                )
            }
            is PermissionRequestViewModel.ViewEffect.RequestSystemPermissions -> {
                // The permission set comes straight from the effect; the view model builds it only
                // from switches the user accepted.
                fragment.permissionFragment.submitPermissionRequest(PermissionRequest(effect.permissions, null))
            }
        }
    }
}
