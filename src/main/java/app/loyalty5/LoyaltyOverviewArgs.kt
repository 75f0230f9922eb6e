/*
 * Navigation arguments for the loyalty overview, made of two flags that both default to false and
 * can be read back from a bundle by key.
 */
package app.loyalty5

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@Suppress("SpellCheckingInspection")
data class LoyaltyOverviewArgs(
    val isBackNavigationClosingLoyalty: Boolean = false,
    val loyaltyOverviewShowFirstMissionCompletion: Boolean = false
) : NavArgs {

    /**
     * The text names LoyaltyOverviewFragmentArgs, not this class, so log output shows that name.
     */
    override fun toString(): String {
        return "LoyaltyOverviewFragmentArgs(isBackNavigationClosingLoyalty=" + isBackNavigationClosingLoyalty +
                ", loyaltyOverviewShowFirstMissionCompletion=" + loyaltyOverviewShowFirstMissionCompletion + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyOverviewArgs {
            bundle.classLoader = LoyaltyOverviewArgs::class.java.classLoader
            // A missing key gives false, the same as the constructor default, so an empty bundle
            // yields LoyaltyOverviewArgs(false, false); keys are checked separately, so one flag
            // can be present without the other.
            val isBackNavigationClosingLoyalty = if (bundle.containsKey("isBackNavigationClosingLoyalty")) bundle.getBoolean(
                "isBackNavigationClosingLoyalty"
            ) else false
            val loyaltyOverviewShowFirstMissionCompletion: Boolean = if (bundle.containsKey("loyaltyOverviewShowFirstMissionCompletion")) bundle.getBoolean(
                "loyaltyOverviewShowFirstMissionCompletion"
            ) else false
            return LoyaltyOverviewArgs(
                isBackNavigationClosingLoyalty,
                loyaltyOverviewShowFirstMissionCompletion
            )
        }
    }
}
