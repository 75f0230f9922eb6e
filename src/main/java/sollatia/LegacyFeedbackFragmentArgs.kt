/*
 * Navigation arguments for the legacy feedback screen, read from a Bundle; tripId must be present
 * and non-null, isPositive defaults to false.
 */
package sollatia

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LegacyFeedbackFragmentArgs(
    public val tripId: String,
    public val isPositive: Boolean = false,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LegacyFeedbackFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel with this class's
            // loader.
            bundle.classLoader = LegacyFeedbackFragmentArgs::class.java.classLoader
            val __tripId : String?
            if (bundle.containsKey("tripId")) {
                __tripId = bundle.getString("tripId")
                // A tripId key mapped to null is rejected like a missing key, via
                // IllegalArgumentException.
                if (__tripId == null) {
                    throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"tripId\" is missing and does not have an android:defaultValue")
            }
            val __isPositive : Boolean
            // Example: a Bundle with tripId "t1" and isPositive true gives
            // LegacyFeedbackFragmentArgs("t1", true).
            if (bundle.containsKey("isPositive")) {
                __isPositive = bundle.getBoolean("isPositive")
            } else {
                __isPositive = false
            }
            return LegacyFeedbackFragmentArgs(__tripId, __isPositive)
        }
    }
}
