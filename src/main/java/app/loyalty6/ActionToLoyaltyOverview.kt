/*
 * Navigation directions for the non-legacy registration action to the loyalty overview, carrying
 * the same two boolean arguments as the legacy action under the same keys. Each read of arguments
 * builds a fresh Bundle, and equals and hashCode are derived from both flags.
 */
package app.loyalty6

import android.os.Bundle
import androidx.navigation.NavDirections
import io.jallalio.neptune.R

class ActionToLoyaltyOverview(
    val isBackNavigationClosingLoyalty: Boolean,
) : NavDirections {
    /**
     * This is fixed at true, so isBackNavigationClosingLoyalty is the only flag that can make two
     * instances differ.
     */
    val loyaltyOverviewShowFirstMissionCompletion = true

    override val actionId: Int
        get() = R.id.action_loyaltyRegistrationFragment_to_loyaltyOverviewFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean(
                "loyaltyOverviewShowFirstMissionCompletion",
                loyaltyOverviewShowFirstMissionCompletion,
            )
            result.putBoolean("isBackNavigationClosingLoyalty", isBackNavigationClosingLoyalty)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToLoyaltyOverview) return false

        if (loyaltyOverviewShowFirstMissionCompletion != other.loyaltyOverviewShowFirstMissionCompletion) return false
        if (isBackNavigationClosingLoyalty != other.isBackNavigationClosingLoyalty) return false
        return true
    }

    override fun hashCode(): Int {
        // With the back flag false the hash is 31 * 1 + 0 = 31, and with it true the hash is 32.
        var result = if (loyaltyOverviewShowFirstMissionCompletion) 1 else 0
        result = 31 * result + if (isBackNavigationClosingLoyalty) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ActionLoyaltyRegistrationFragmentToLoyaltyOverviewFragment(" +
            "loyaltyOverviewShowFirstMissionCompletion=$loyaltyOverviewShowFirstMissionCompletion, " +
            "isBackNavigationClosingLoyalty=$isBackNavigationClosingLoyalty)"
    }
}
