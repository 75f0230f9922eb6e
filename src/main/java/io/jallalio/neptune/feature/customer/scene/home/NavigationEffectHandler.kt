package io.jallalio.neptune.feature.customer.scene.home

import app.animation.showDialogIfMissing
import util.resources.ActionWithId
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import io.jallalio.neptune.R
import navigation2.navigateIfCurrentDestination
import app.util.android.PopupHelper
import app.profile2.ErrorPopupConfigurer
import app.profile2.ProfileHomeToEmailResendAction
import app.profile2.SignOutDialogProvider

/**
 * Every Effect subclass needs a branch in this when, so a new Effect also needs a case here.
 */
internal class NavigationEffectHandler(private val fragment: ProfileHomeFragment) : (ProfileHomeViewModel.Effect) -> Unit {
    override fun invoke(effect: ProfileHomeViewModel.Effect) {
        when (effect) {
            // Navigation
            ProfileHomeViewModel.Effect.NavigateToChangeName -> fragment.navigateIfCurrentDestination(ActionWithId(R.id.action_profileHome_to_changeName))
            ProfileHomeViewModel.Effect.NavigateToAccountAndPrivacy -> fragment.navigateIfCurrentDestination(ActionWithId(R.id.action_profileHome_to_accountAndPrivacy))
            ProfileHomeViewModel.Effect.NavigateToBrivaTor -> fragment.navigateIfCurrentDestination(ActionWithId(R.id.action_profileHome_to_brivaTorFragment))
            ProfileHomeViewModel.Effect.NavigateToAccessibilitySettings -> fragment.navigateIfCurrentDestination(ActionWithId(R.id.action_profileHome_to_accessibilitySettings))
            // App restart
            ProfileHomeViewModel.Effect.RestartApp -> fragment.obveTecNavigator.navigateWithOptions(fragment.requireActivity(), Destination.Splash.instance, FlowNavigationOptions(clearBackStack = true, finishCurrentActivity = true))
            // Show info popups
            ProfileHomeViewModel.Effect.ShowEmailCantBeChangedError -> PopupHelper.showSuccessPopup(fragment.requireActivity(), 0, messageResId = R.string.profileHome_emailNotSupported)
            ProfileHomeViewModel.Effect.ShowPhoneNumberCantBeChangedError -> PopupHelper.showSuccessPopup(fragment.requireActivity(), 0, messageResId = R.string.profileHome_editPhoneNotSupported)
            // Show other popups
            ProfileHomeViewModel.Effect.NavigateToEmailResend -> fragment.navigateIfCurrentDestination(ProfileHomeToEmailResendAction(isNormalFlow = false))
            ProfileHomeViewModel.Effect.ShowLoadErrorAndNavigateBack -> PopupHelper.showErrorPopup(fragment.requireActivity(), messageResId = R.string.customer_error_generalError_description, titleResId = R.string.customer_error_generalError_title, popupConfigurer = ErrorPopupConfigurer(fragment))
            // The tag names the dialog, so it must stay the same between calls to find one already
            // shown.
            ProfileHomeViewModel.Effect.ShowSignOutDialog -> fragment.showDialogIfMissing("SIGN_OUT_DIALOG", SignOutDialogProvider.dialogFactory)
        }
    }
}
