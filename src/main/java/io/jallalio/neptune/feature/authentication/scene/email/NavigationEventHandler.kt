/*
 * Turns each navigation event from the e-mail ViewModel into an action on the hosting fragment. It
 * can move to the name or verification screen through navigateIfCurrentDestination, open the help
 * center through the fragment's webNavigator, pop the back stack or show an error popup. It is a
 * plain one-argument function object, so it fits wherever a handler of (NavigationEvent) -> Unit
 * is expected. The when covers every NavigationEvent subtype, so adding a subtype needs a new
 * branch here.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import androidx.navigation.fragment.NavHostFragment

import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import app.authentication.scene.ErrorPopupSetter
import navigation3.NavigateToEmailVerification
import externalapps.WebOptions
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.NavigationEvent
import navigation2.navigateIfCurrentDestination
import app.util.android.PopupHelper
import app.animation.getColorOrFallback

class NavigationEventHandler(private val fragment: AuthenticationEmailFragment) :
        (AuthenticationEmailViewModel.NavigationEvent) -> Unit {
    override fun invoke(event: AuthenticationEmailViewModel.NavigationEvent) {
        when (event) {
            NavigationEvent.NavigateToName -> {
                fragment.navigateIfCurrentDestination(
                        ActionOnlyNavDirections(R.id.navigate_to_name)
                )
            }
            NavigationEvent.NavigateToEmailVerification -> {
                fragment.navigateIfCurrentDestination(NavigateToEmailVerification(null))
            }
            NavigationEvent.NavigateToHelpCenter -> {
                // The search button colour is read from a theme attribute on the fragment's
                // context, which requires the fragment to be attached.
                val actionColor = fragment.requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault)
                // The help page URL comes from a string resource. WebOptions adds a search action
                // button whose link is parsed from another string resource.
                fragment.webNavigator.launchFromResource(
                        R.string.authEmail_help_url_android,
                        WebOptions(
                                false,
                                false,
                                WebOptions.ActionButton(
                                        R.string.helpCenter_search_description,
                                        R.drawable.ic_search,
                                        actionColor,
                                        Uri.parse(fragment.requireContext().getString(R.string.helpCenter_search_url)),
                                ),
                        ),
                )
            }
            // Pops the back stack of the nav controller that hosts this fragment.
            NavigationEvent.NavigateUp -> NavHostFragment.findNavController(fragment)
                    .popBackStack()
            is NavigationEvent.ShowError -> {
                // The event's dismissable flag goes into ErrorPopupSetter, so invalid-address
                // popups are built with false and the others with true. The call needs the
                // fragment's activity to be present.
                with(PopupHelper) { fragment.requireActivity().showErrorPopup(
                        event.titleRes
                        ,
                        event.descriptionRes
                        ,
                        ErrorPopupSetter(
                                event.dismissable,
                        )
                ) }
            }
        }
    }
}
