package app.customer.flags

import app.preferences.PrefKey

/**
 * Keys for customer feature flags; the key string is what gets stored, so renaming it orphans
 * saved values.
 */
object CustomerFeatureFlags {

    /**
     * Timestamp of the last update of the customer feature allowlist.
     */
    val allowlistLastUpdateTimestamp = PrefKey("CUSTOMER_FEATURE_ALLOWLIST_LAST_UPDATE_TIMESTAMP")

}
