/*
 * Navigation directions for the action whose resource id leads from the legacy registration
 * fragment to the loyalty overview. It puts two boolean arguments into a new Bundle under fixed
 * keys each time arguments is read. equals and hashCode compare both flags, so two instances with
 * the same back flag are equal.
 */
package app.loyalty6

import android.os.Bundle
import androidx.navigation.NavDirections
import io.jallalio.neptune.R

class ActionLegacyToLoyaltyOverview(val isBackNavigationClosingLoyalty: Boolean) :
    NavDirections {
    /**
     * This is always true, so every navigation through this action asks the overview to show the
     * first mission completion.
     */
    val loyaltyOverviewShowFirstMissionCompletion = true
    override val actionId: Int
        get() {
            return R.id.action_loyaltyRegistrationLegacyFragment_to_loyaltyOverviewFragment
        }
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean(
                "loyaltyOverviewShowFirstMissionCompletion",
                loyaltyOverviewShowFirstMissionCompletion
            )
            putBoolean("isBackNavigationClosingLoyalty", isBackNavigationClosingLoyalty)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLegacyToLoyaltyOverview) return false

        if (loyaltyOverviewShowFirstMissionCompletion != other.loyaltyOverviewShowFirstMissionCompletion) return false
        if (isBackNavigationClosingLoyalty != other.isBackNavigationClosingLoyalty) return false

        return true
    }

    override fun hashCode(): Int {
        // Each boolean maps to 1 or 0, so with both flags true the hash is 31 * 1 + 1 = 32.
        var result = if (loyaltyOverviewShowFirstMissionCompletion) 1 else 0
        result = 31 * result + if (isBackNavigationClosingLoyalty) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ActionLoyaltyRegistrationLegacyFragmentToLoyaltyOverviewFragment(loyaltyOverviewShowFirstMissionCompletion=$loyaltyOverviewShowFirstMissionCompletion, isBackNavigationClosingLoyalty=$isBackNavigationClosingLoyalty)"
    }
}
