package lorsanor

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow
import smartcard.FeatureState
import smartcard.AuthenticationState2

interface LorsaNorController {
    fun getNfcAvailability(): FeatureState
    fun startAuth(hostActivity: Activity, token: String)
    fun getResponse(): StateFlow<AuthenticationState2>
    fun stopAuth(hostActivity: Activity)
}
