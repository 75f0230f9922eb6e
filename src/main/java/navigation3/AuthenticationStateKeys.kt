/*
 * Named keys under which the authentication flow keeps its phone number, verification type, user
 * data and session state.
 */
package navigation3

import app.preferences.PrefKey

object AuthenticationStateKeys {
    val PHONE_NUMBER_STATE_KEY = PrefKey("AUTHENTICATION_PHONE_NUMBER_STATE")
    val VERIFICATION_TYPE_KEY = PrefKey("AUTHENTICATION_VERIFICATION_TYPE")
    val USER_DATA_KEY = PrefKey("AUTHENTICATION_USER_DATA")
    val SESSION_KEY = PrefKey("AUTHENTICATION_SESSION")
}
