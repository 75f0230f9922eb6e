/*
 * Holds email verification deep link data as observable state, cleared to null by reset.
 */
package app.tripstate

import app.auth.deeplink.EmailVerificationDeepLinkData
import kotlinx.coroutines.flow.MutableStateFlow

interface SessionDataStore {
    val data: MutableStateFlow<EmailVerificationDeepLinkData?>
    fun setSessionData(data: EmailVerificationDeepLinkData)
    fun reset()
}
