/*
 * Keeps the email verification data in a StateFlow that starts at null; setSessionData replaces it
 * and reset clears it.
 */
package app.tripstate

import app.auth.deeplink.EmailVerificationDeepLinkData
import kotlinx.coroutines.flow.MutableStateFlow

class SessionDataStoreImpl : SessionDataStore {

    override val data = MutableStateFlow<EmailVerificationDeepLinkData?>(null)

    override fun setSessionData(data: EmailVerificationDeepLinkData) {
        // The explicit this is needed because the parameter shadows the property.
        this.data.value = data
    }

    override fun reset() {
        data.value = null
    }
}
