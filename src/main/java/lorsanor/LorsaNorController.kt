/*
 * Declares NFC authentication control: checking availability, starting with a token on a host
 * activity, observing the resulting state, and stopping.
 */
package lorsanor

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow
import smartcard.FeatureState
import smartcard.AuthenticationState

interface LorsaNorController {
    fun getNfcAvailability(): FeatureState
    fun startAuth(hostActivity: Activity, token: String)
    fun getResponse(): StateFlow<AuthenticationState>
    fun stopAuth(hostActivity: Activity)
}
