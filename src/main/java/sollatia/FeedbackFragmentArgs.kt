/*
 * Navigation arguments for the feedback screen, rebuilt from a Bundle with tripId required and
 * isPositive defaulting to false.
 */
package sollatia

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FeedbackFragmentArgs(
    public val tripId: String,
    public val isPositive: Boolean = false,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
            // Sets the class loader first so the Bundle unparcels values with this class's loader.
            bundle.classLoader = FeedbackFragmentArgs::class.java.classLoader
            val __tripId : String?
            if (bundle.containsKey("tripId")) {
                __tripId = bundle.getString("tripId")
                // A key present but holding null fails like a missing key, with
                // IllegalArgumentException.
                if (__tripId == null) {
                    throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"tripId\" is missing and does not have an android:defaultValue")
            }
            val __isPositive : Boolean
            // For example, a Bundle holding only tripId "t1" yields FeedbackFragmentArgs("t1",
            // false).
            if (bundle.containsKey("isPositive")) {
                __isPositive = bundle.getBoolean("isPositive")
            } else {
                __isPositive = false
            }
            return FeedbackFragmentArgs(__tripId, __isPositive)
        }
    }
}
