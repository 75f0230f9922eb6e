/*
 * Reacts to registration view-model events for the current registration fragment. Errors open a
 * generic error popup on the host activity. The missions-overview event triggers a guarded
 * navigation to the loyalty overview.
 */
package io.jallalio.neptune.feature.loyalty.scene.registration

import io.jallalio.neptune.R
import app.loyalty6.ActionToLoyaltyOverview
import navigation2.navigateIfCurrentDestination
import app.util.android.PopupHelper.showErrorPopup

class RegistrationFragmentStateHandler(
    private val fragment: LoyaltyRegistrationFragment
) : (LoyaltyRegistrationViewModel.Event) -> Unit {
    override fun invoke(event: LoyaltyRegistrationViewModel.Event) {
        when (event) {
            is LoyaltyRegistrationViewModel.Event.ShowError -> {
                fragment.requireActivity().showErrorPopup(
                    R.string.loyalty_common_error_generic_title,
                    R.string.loyalty_common_error_generic_description
                )
            }
            is LoyaltyRegistrationViewModel.Event.NavigateToMissionsOverview -> {
                // This uses ActionToLoyaltyOverview, not the legacy action, so each fragment
                // navigates with its own action type.
                fragment.navigateIfCurrentDestination(
                    ActionToLoyaltyOverview(false)
                )
            }
        }
    }
}
