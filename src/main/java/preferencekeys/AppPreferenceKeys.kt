package preferencekeys

import app.preferences.PrefKey

/**
 * Keys of the app's common preferences.
 */
object AppPreferenceKeys {
    /**
     * Set once a signed-in customer's profile was downloaded.
     */
    val SHOULD_RETRY_CUSTOMER_PROFILE_REQUEST = PrefKey("SHOULD_RETRY_CUSTOMER_PROFILE_REQUEST")
}
