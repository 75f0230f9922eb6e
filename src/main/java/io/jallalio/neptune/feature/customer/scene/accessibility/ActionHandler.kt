package io.jallalio.neptune.feature.customer.scene.accessibility

import timber.log.Timber
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.animation.getColorOrFallback
import app.util.android.PopupHelper
import externalapps.WebOptions
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.Action
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.Action.HelpAction
import navigation2.navigateIfCurrentDestination

/**
 * Implemented as a function type, so it can be passed wherever an (Action) -> Unit is expected.
 */
internal class ActionHandler(
    private val fragment: ProfileAccessibilitySettingsFragment
) : (Action) -> Unit {
    override fun invoke(action: Action) {
        Timber.d("Received action for $action")
        when (action) {
            Action.GoBack -> {
                // Returns to the previous screen in the fragment's navigation graph.
                fragment.findNavController().navigateUp()
            }
            Action.NavigateToSeverelyDisabledApplicationScene ->
                fragment.navigateIfCurrentDestination(
                    ActionOnlyNavDirections(R.id.action_accessibilitySettings_to_obdeNexApplicationFragment)
                )
            Action.NavigateToSeverelyDisabledRenewalScene ->
                fragment.navigateIfCurrentDestination(
                    ActionOnlyNavDirections(R.id.action_accessibilitySettings_to_obdeNexRenewalFragment)
                )
            // Shows only the generic error title and text, whatever the failure was.
            Action.ShowError ->
                PopupHelper.showErrorPopup(
                    requireActivity = fragment.requireActivity(),
                    errorTitle = R.string.general_error_title,
                    errorText = R.string.general_error_description,
                )
            is HelpAction ->
                fragment.webNavigator.launchFromResource(
                    uri = action.stringResId,
                    webOptions = WebOptions(
                        actionButton = WebOptions.ActionButton(
                            textResource = R.string.helpCenter_search_description,
                            iconResource = R.drawable.ic_search,
                            tintColor = getColorOrFallback(fragment.requireContext(), R.attr.colorActionSecondaryDefault),
                            actionUri = Uri.parse(fragment.requireContext().getString(R.string.helpCenter_search_url))
                        )
                    )
                )
        }
    }
}
