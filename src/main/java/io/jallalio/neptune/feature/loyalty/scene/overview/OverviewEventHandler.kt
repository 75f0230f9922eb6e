/*
 * Translates loyalty overview view-model events into actions on the owning fragment. It can open
 * the legacy or current registration screen, launch the help page in the fragment's web navigator,
 * open a mission's details, or show the first-mission completion dialog. Every navigation goes
 * through navigateIfCurrentDestination with either a fixed action id or the details action. The
 * dialog goes through showDialogIfMissing under a constant tag.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import android.net.Uri
import externalapps.WebOptions
import io.jallalio.neptune.R
import app.loyalty5.ActionToLoyaltyDetails
import app.loyalty5.FirstMissionDialogProvider
import androidx.navigation.ActionOnlyNavDirections
import app.animation.getColorOrFallback
import app.animation.showDialogIfMissing
import navigation2.navigateIfCurrentDestination

class OverviewEventHandler(private val fragment: LoyaltyOverviewFragment) :
    (LoyaltyOverviewViewModel.Event) -> Unit {

    override fun invoke(event: LoyaltyOverviewViewModel.Event) {
        // A branch-per-subtype when statement with no else, so any event type not listed here is
        // dropped without effect.
        when {
            event is LoyaltyOverviewViewModel.Event.NavigateToLegacyRegistration ->
                fragment.navigateIfCurrentDestination(
                    ActionOnlyNavDirections(
                        R.id.action_loyaltyOverviewFragment_to_loyaltyRegistrationLegacyFragment
                    )
                )

            event is LoyaltyOverviewViewModel.Event.NavigateToRegistration ->
                fragment.navigateIfCurrentDestination(
                    ActionOnlyNavDirections(
                        R.id.action_loyaltyOverviewFragment_to_loyaltyRegistrationFragment
                    )
                )

            event is LoyaltyOverviewViewModel.Event.NavigateToHelpCenter -> {
                // Opens the help URL string resource with a search action button. Its tint comes
                // from the theme attribute or a fallback, and its target is the help-centre search
                // URL parsed into a Uri.
                fragment.webNavigator.launchFromResource(
                    R.string.loyalty_missionsOverview_help_url_android,
                    WebOptions(
                        false,
                        false,
                        actionButton = WebOptions.ActionButton(
                            description = R.string.helpCenter_search_description,
                            icon = R.drawable.ic_search,
                            iconTint = fragment.requireContext().getColorOrFallback(
                                R.attr.colorActionSecondaryDefault
                            ),
                            destination = Uri.parse(
                                fragment.requireContext().getString(
                                    R.string.helpCenter_search_url
                                )
                            )
                        )

                    )
                )
            }

            // The event's mission id is passed through unchanged as the details destination
            // argument.
            event is LoyaltyOverviewViewModel.Event.NavigateToMissionDetails ->
                fragment.navigateIfCurrentDestination(
                    ActionToLoyaltyDetails(missionId = event.missionId)
                )

            // The completed mission content from the event is handed to the dialog provider
            // together with the fragment.
            event is LoyaltyOverviewViewModel.Event.ShowFirstMissionCompletion ->
                fragment.showDialogIfMissing(
                    FIRST_MISSION_COMPLETION_DIALOG,
                    FirstMissionDialogProvider(fragment, event.completedMissionContent)
                )
        }
    }

    private companion object {
        /**
         * The constant tag is what identifies the completion dialog to showDialogIfMissing.
         */
        private const val FIRST_MISSION_COMPLETION_DIALOG = "FIRST_MISSION_COMPLETION_DIALOG"
    }
}
