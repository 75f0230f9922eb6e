/*
 * Turns each effect from the profile home view model into one action on the owning fragment. Most
 * effects navigate with a fixed action id. RestartApp goes through the fragment's navigator to the
 * splash destination, clearing the back stack and finishing the current activity. The rest show
 * popups through PopupHelper or a tagged dialog. The handler keeps only the fragment reference,
 * has no state of its own, and can be passed anywhere an (Effect) -> Unit function is expected.
 */
package io.jallalio.neptune.feature.customer.scene.home

import app.animation.showDialogIfMissing
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import io.jallalio.neptune.R
import navigation2.navigateIfCurrentDestination
import app.util.android.PopupHelper
import app.profile2.ErrorPopupConfigurer
import app.profile2.ProfileHomeToEmailResendAction
import app.profile2.SignOutDialogProvider

/**
 * Implements the function type directly, so an instance is called like a lambda with the effect.
 */
internal class NavigationEffectHandler(private val fragment: ProfileHomeFragment) : (ProfileHomeViewModel.Effect) -> Unit {
    override fun invoke(effect: ProfileHomeViewModel.Effect) {
        // Has one branch for each of the ten Effect subtypes declared in ProfileHomeViewModel.
        when (effect) {
            // Navigation
            ProfileHomeViewModel.Effect.NavigateToChangeName -> fragment.navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.action_profileHome_to_changeName))
            // Each of these branches builds an ActionOnlyNavDirections, which carries only the
            // action id and no arguments.
            ProfileHomeViewModel.Effect.NavigateToAccountAndPrivacy -> fragment.navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.action_profileHome_to_accountAndPrivacy))
            ProfileHomeViewModel.Effect.NavigateToBrivaTor -> fragment.navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.action_profileHome_to_brivaTorFragment))
            ProfileHomeViewModel.Effect.NavigateToAccessibilitySettings -> fragment.navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.action_profileHome_to_accessibilitySettings))
            // App restart
            ProfileHomeViewModel.Effect.RestartApp -> fragment.navigator.navigateWithOptions(fragment.requireActivity(), Destination.Splash, FlowNavigationOptions(clearBackStack = true, finishCurrentActivity = true))
            // Show info popups
            ProfileHomeViewModel.Effect.ShowEmailCantBeChangedError -> with(PopupHelper) { fragment.requireActivity().showSuccessPopup(R.string.profileHome_emailNotSupported) }
            // Uses the same popup call as the email branch above; only the message string differs.
            ProfileHomeViewModel.Effect.ShowPhoneNumberCantBeChangedError -> with(PopupHelper) { fragment.requireActivity().showSuccessPopup(R.string.profileHome_editPhoneNotSupported) }
            // Show other popups
            ProfileHomeViewModel.Effect.NavigateToEmailResend -> fragment.navigateIfCurrentDestination(ProfileHomeToEmailResendAction(backNavigationClosesProfile = false))
            // This is the only branch that hands the fragment itself to the popup setup, through
            // ErrorPopupConfigurer. No navigation call is made here directly.
            ProfileHomeViewModel.Effect.ShowLoadErrorAndNavigateBack -> with(PopupHelper) { fragment.requireActivity().showErrorPopup(R.string.customer_error_generalError_title, R.string.customer_error_generalError_description, ErrorPopupConfigurer(fragment)) }
            // The fixed tag names the sign-out dialog for showDialogIfMissing, so repeated
            // ShowSignOutDialog effects refer to the same dialog.
            ProfileHomeViewModel.Effect.ShowSignOutDialog -> fragment.showDialogIfMissing("SIGN_OUT_DIALOG", SignOutDialogProvider)
        }
    }
}
