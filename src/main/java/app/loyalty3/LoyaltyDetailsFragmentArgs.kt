/*
 * Reads the required missionId navigation argument from a bundle, with no default value.
 */
package app.loyalty3

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoyaltyDetailsFragmentArgs(
    val missionId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyDetailsFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(LoyaltyDetailsFragmentArgs::class.java.classLoader)
            // An absent key and a null value both throw IllegalArgumentException, each with its
            // own message, so a bad bundle never yields an args object.
            return if (bundle.containsKey("missionId")) {
                LoyaltyDetailsFragmentArgs(bundle.getString("missionId") ?: throw IllegalArgumentException("Argument \"missionId\" is marked as non-null but was passed a null value."))
            } else {
                throw IllegalArgumentException("Required argument \"missionId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
