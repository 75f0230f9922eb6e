/*
 * Holds the preference key for the customer permission request in-progress flag.
 */
package app.permission.constants

import app.preferences.PrefKey

object PermissionConstants {
    val requestInProgress = PrefKey("CUSTOMER_PERMISSION_REQUEST_INPROGRESS")
}
