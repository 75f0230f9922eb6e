/*
 * Holds the preference keys under which the customer profile and prefill data are stored as
 * serialized strings.
 */
package customer

import app.preferences.PrefKey

object CustomerPreferenceKeys {

    val customerProfileKey = PrefKey("CUSTOMER_PROFILE")
    val customerPrefillDataKey = PrefKey("CUSTOMER_PREFILL_DATA")
}
