/*
 * Holds one preference key, which @JvmField exposes to Java as a static field.
 */
package booking2

import app.preferences.PrefKey

object BookingKeys {
    @JvmField
    val bookedAddresses = PrefKey("BOOKED_ADDRESSES")
}
