/*
 * Carries out navigation events from the completed missions view model for its fragment.
 * NavigateToMissionsOverview opens the loyalty destination with a slide-up transition through the
 * fragment's injected navigator.
 */
package io.jallalio.neptune.feature.loyalty.scene.completedmissions

import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.navigation.TransitionAnimations
import io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsViewModel.NavigationEvent

class NavigationEventHandler(
    val fragment: CompletedMissionsFragment,
) : (NavigationEvent) -> Unit {

    override fun invoke(navigationEvent: NavigationEvent) {
        if (navigationEvent == NavigationEvent.NavigateToMissionsOverview) {
            fragment.obveTecNavigator.navigateWithOptions(
                fragment.requireActivity(),
                Destination.Loyalty(true),
                FlowNavigationOptions(
                    transitionAnimations = TransitionAnimations.SlideUp,
                )
            )
        }
    }
}
