/*
 * Turns each navigation event from the phone number ViewModel into a fragment action: moving to
 * verification, opening the help center in a browser, or showing an error popup. It implements the
 * function type (NavigationEvent) -> Unit, so it can be passed wherever such a callback is
 * expected. It reads context and activity from the fragment only when an event arrives.
 */
package io.jallalio.neptune.feature.authentication.scene.phonenumber

import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import app.animation.getColorOrFallback
import app.injection.fragments.ErrorPopupConfigurator
import app.util.android.PopupHelper.showErrorPopup
import externalapps.WebOptions
import io.jallalio.neptune.R
import navigation2.navigateIfCurrentDestination

class NavigationEventHandler(
    private val fragment: AuthenticationPhoneNumberFragment
) : (AuthenticationPhoneNumberViewModel.NavigationEvent) -> Unit {

    override fun invoke(navigationEvent: AuthenticationPhoneNumberViewModel.NavigationEvent) {
        // The when is exhaustive: ErrorEvent is matched with is and so takes every error subtype,
        // and the other two events are single objects.
        when (navigationEvent) {
            AuthenticationPhoneNumberViewModel.NavigationEvent.ProceedToVerification -> {
                // Navigates with an action-only direction that carries no arguments.
                fragment.navigateIfCurrentDestination(
                    navDirections = ActionOnlyNavDirections(R.id.navigate_to_phoneVerification)
                )
            }
            AuthenticationPhoneNumberViewModel.NavigationEvent.NavigateToHelpCenter -> {
                // Opens the help URL resource with an extra search button. The button's tint comes
                // from a theme attribute through getColorOrFallback, and its target is the search
                // URL string parsed into a Uri.
                fragment.browserLauncher.launchFromResource(
                    urlRes = R.string.authPhoneNumber_help_url_android,
                    options =
                    WebOptions(
                        actionButton =
                        WebOptions.ActionButton(
                            iconTint =
                            fragment.requireContext().getColorOrFallback(
                                R.attr.colorActionSecondaryDefault
                            ),
                            icon = R.drawable.ic_search,
                            description = R.string.helpCenter_search_description,
                            destination =
                            Uri.parse(
                                fragment.requireContext().getString(
                                    R.string.helpCenter_search_url
                                )
                            )
                        )
                    )
                )
            }
            is AuthenticationPhoneNumberViewModel.NavigationEvent.ErrorEvent -> {
                // Shows the popup on the activity with the event's own resource ids; for example,
                // NoNetwork gives the noNetworkError title and description strings.
                fragment.requireActivity().showErrorPopup(
                    title = navigationEvent.titleRes,
                    description = navigationEvent.descriptionRes,
                    onSetup = ErrorPopupConfigurator
                )
            }
        }
    }
}
