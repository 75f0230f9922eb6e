/*
 * Maps registration view-model events to UI effects for the legacy registration fragment. An error
 * event shows a generic error popup on the host activity. The missions-overview event navigates
 * through the legacy-specific loyalty overview action.
 */
package io.jallalio.neptune.feature.loyalty.scene.registration

import io.jallalio.neptune.R
import app.loyalty6.ActionLegacyToLoyaltyOverview
import app.util.android.PopupHelper.showErrorPopup
import navigation2.navigateIfCurrentDestination

class LegacyRegistrationStateHandler(
    private val fragment: LoyaltyRegistrationLegacyFragment
) : (LoyaltyRegistrationViewModel.Event) -> Unit {
    override fun invoke(event: LoyaltyRegistrationViewModel.Event) {
        when (event) {
            is LoyaltyRegistrationViewModel.Event.ShowError -> {
                // requireActivity throws when the fragment is not attached, so events must be
                // delivered only while it is attached.
                fragment.requireActivity().showErrorPopup(
                    R.string.loyalty_common_error_generic_title,
                    R.string.loyalty_common_error_generic_description
                )
            }
            is LoyaltyRegistrationViewModel.Event.NavigateToMissionsOverview -> {
                fragment.navigateIfCurrentDestination(ActionLegacyToLoyaltyOverview(false))
            }
        }
    }
}
