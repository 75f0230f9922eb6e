/*
 * Holds a preference key named AUTHENTICATED_SESSION_COUNT, visible only inside this module.
 */
package app.session

import app.preferences.PrefKey

internal object SessionConstants {
    val authenticatedSessionCount = PrefKey("AUTHENTICATED_SESSION_COUNT")
}
