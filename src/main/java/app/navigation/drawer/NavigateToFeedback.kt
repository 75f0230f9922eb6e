/*
 * Describes one navigation action to the feedback destination, carrying a trip id and a positive
 * flag as its arguments. Two instances are equal only when both values match, so equal objects
 * also share a hash.
 */
package app.navigation.drawer

import android.os.Bundle
import io.jallalio.neptune.R
import androidx.navigation.NavDirections

internal class NavigateToFeedback : NavDirections {

    override val actionId: Int = R.id.navigate_to_feedback

    private val tripId: String

    private val isPositive: Boolean

    constructor(tripId: String, isPositive: Boolean) {
        this.tripId = tripId; this.isPositive = isPositive
    }


    /**
     * A new Bundle is built on every read, and the receiving destination must read the keys tripId
     * and isPositive by these exact names.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("tripId", this@NavigateToFeedback.tripId)
            putBoolean("isPositive", this@NavigateToFeedback.isPositive)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToFeedback) return false
        if (tripId != other.tripId) return false
        return isPositive == other.isPositive
    }

    // The flag contributes 1 or 0 to the hash.
    override fun hashCode(): Int = tripId.hashCode() * 31 + (if (isPositive) 1 else 0)

    override fun toString(): String =
        "NavigateToFeedback(tripId=$tripId, isPositive=$isPositive)"

}
