/*
 * Carries out the welcome view model's events. The two flow starts go through the fragment's
 * nav-graph actions, and the debug menu opens through the fragment's scene navigator.
 */
package io.jallalio.neptune.feature.authentication.scene.welcome

import androidx.navigation.ActionOnlyNavDirections

import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.navigation.TransitionAnimations
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeViewModel.Event.NavigateToDebugMenuScene
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeViewModel.Event.StartAuthenticationFlow
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeViewModel.Event.StartOnboarding
import navigation2.navigateIfCurrentDestination

import io.jallalio.neptune.R

/**
 * Holds the fragment it navigates from; the fragment creates one per observed event.
 */
class WelcomeEventHandler(
    private val fragment: AuthenticationWelcomeFragment,
) : (AuthenticationWelcomeViewModel.Event) -> Unit {
    override fun invoke(event: AuthenticationWelcomeViewModel.Event) {
        when (event) {
            // Builds directions from the action id alone, with no arguments, and passes them to
            // navigateIfCurrentDestination on the fragment.
            StartAuthenticationFlow -> fragment.navigateIfCurrentDestination(
                navDirections = ActionOnlyNavDirections(R.id.navigate_to_phoneNumber),
            )
            // apply makes the fragment the receiver, so requireActivity and obveTecNavigator
            // resolve on it; requireActivity throws if the fragment has no activity.
            NavigateToDebugMenuScene -> fragment.apply {
                val context = requireActivity()
                obveTecNavigator.navigateWithOptions(
                    activity = context,
                    destination = Destination.DebugMenu,
                    options = FlowNavigationOptions(
                        transitionAnimations = TransitionAnimations.SlideUpSlideDown,
                    ),
                )
            }
            StartOnboarding -> fragment.navigateIfCurrentDestination(
                navDirections = ActionOnlyNavDirections(R.id.navigate_to_onboarding),
            )
        }
    }
}
