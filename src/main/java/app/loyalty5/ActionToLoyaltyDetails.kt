/*
 * Navigation directions from the loyalty overview to the loyalty details destination, carrying a
 * single mission id in a bundle under the "missionId" key.
 */
package app.loyalty5

import android.os.Bundle
import androidx.navigation.NavDirections
import io.jallalio.neptune.R

@Suppress("SpellCheckingInspection")
data class ActionToLoyaltyDetails(
    val missionId: String
) : NavDirections {

    override val actionId: Int = R.id.action_loyaltyOverviewFragment_to_loyaltyDetailsFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing one returned bundle leaves later
            // reads unaffected.
            return Bundle().apply {
                putString("missionId", missionId)
            }
        }

    override fun toString(): String {
        return "ActionLoyaltyOverviewFragmentToLoyaltyDetailsFragment(missionId=" + missionId + ")"
    }
}
