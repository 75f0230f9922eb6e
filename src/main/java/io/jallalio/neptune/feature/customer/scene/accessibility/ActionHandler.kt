/*
 * Turns each view-model Action into its effect on the settings fragment: going back up, moving to
 * the severely-disabled application or renewal scene, showing a generic error popup, or opening a
 * help page. For help actions the page URL comes from the action's string resource. The web screen
 * also gets a search button, tinted from the current theme, whose target URL is parsed from a
 * string resource. Branches that call requireActivity or requireContext throw if the fragment is
 * detached.
 */
package io.jallalio.neptune.feature.customer.scene.accessibility

import timber.log.Timber
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.animation.getColorOrFallback
import app.util.android.PopupHelper
import externalapps.WebOptions
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.Action
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.Action.HelpAction
import navigation2.navigateIfCurrentDestination

internal class ActionHandler(
    private val fragment: ProfileAccessibilitySettingsFragment
) : (Action) -> Unit {
    override fun invoke(action: Action) {
        Timber.d("Received action for $action")
        when (action) {
            Action.GoBack -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            // Both scene moves use action-only directions, so no arguments reach the target
            // destination.
            Action.NavigateToSeverelyDisabledApplicationScene ->
                fragment.navigateIfCurrentDestination(
                    ActionOnlyNavDirections(R.id.action_accessibilitySettings_to_obdeNexApplicationFragment)
                )
            Action.NavigateToSeverelyDisabledRenewalScene ->
                fragment.navigateIfCurrentDestination(
                    ActionOnlyNavDirections(R.id.action_accessibilitySettings_to_obdeNexRenewalFragment)
                )
            Action.ShowError ->
                with(PopupHelper) {
                    // The with block brings PopupHelper into scope so its showErrorPopup extension
                    // can be called on the activity.
                    fragment.requireActivity().showErrorPopup(
                        R.string.general_error_title,
                        R.string.general_error_description,
                    )
                }
            is HelpAction ->
                fragment.webNavigator.launchFromResource(
                    urlRes = action.stringResId,
                    options = WebOptions(
                        actionButton = WebOptions.ActionButton(
                            description = R.string.helpCenter_search_description,
                            icon = R.drawable.ic_search,
                            iconTint = fragment.requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault),
                            destination = Uri.parse(fragment.requireContext().getString(R.string.helpCenter_search_url))
                        )
                    )
                )
        }
    }
}
