/*
 * Runs NFC authentication for a host activity and publishes its progress as a StateFlow. startAuth
 * queues the token's commands on the NfcSession, turns on reader mode and sets
 * AuthenticationPending. Results from the session's listener then pass through setNfcResponse.
 * stopAuth undoes all of this and returns the state to Initial. Two debug flags short-circuit
 * startAuth with a fixed Error or Success instead of touching NFC.
 */
package lorsanor

import android.app.Activity
import app.nfc.NfcStatusProvider
import app.nfc.debug.MilaVioKeys
import app.nfc2.NfcSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import smartcard.FeatureState
import smartcard.AuthenticationState
import smartcard.StatusWord
import timber.log.Timber

class LorsaNorControllerImpl(
    private val nfcAdapterHelper: NfcStatusProvider,
    private val nfcTagInterceptor: NfcSession,
    private val nfcManagerDebugHelper: MilaVioHelper,
): LorsaNorController {

    private val responseState = MutableStateFlow<AuthenticationState>(AuthenticationState.Initial)
    private val response: StateFlow<AuthenticationState> = responseState.asStateFlow()
    override fun getResponse(): StateFlow<AuthenticationState> = response

    init {
        // Registered once at construction, so tag results reach setNfcResponse for the
        // controller's whole lifetime.
        nfcTagInterceptor.setResultListener { response -> setNfcResponse(response)}
    }

    override fun getNfcAvailability(): FeatureState = nfcAdapterHelper.getStatus()
    override fun startAuth(
        hostActivity: Activity,
        token: String
    ) {
        if (nfcManagerDebugHelper.configProvider.readValue(MilaVioKeys.simulateError)) {
            setNfcResponse(AuthenticationState.Error(StatusWord.Unknown))
            return
        } else if (nfcManagerDebugHelper.configProvider.readValue(MilaVioKeys.simulateSuccess)) {
            setNfcResponse(AuthenticationState.Success)
            return
        } else if (getNfcAvailability() != FeatureState.Enabled) {
            Timber.d(" NFC not available, ignoring NFC-Auth start")
            return
        }
        nfcTagInterceptor.queueCommands(token)
        nfcAdapterHelper.enableReaderMode(hostActivity, nfcTagInterceptor)
        // Set only after reader mode is on; from this point setNfcResponse accepts session
        // results.
        responseState.value = AuthenticationState.AuthenticationPending
    }

    override fun stopAuth(hostActivity: Activity) {
        // Not pending without NFC means startAuth never enabled reader mode, so there is nothing to undo.
        if(responseState.value != AuthenticationState.AuthenticationPending && getNfcAvailability() != FeatureState.Enabled) {
            Timber.d(" NFC not available, ignoring NFC-Auth stop")
            return
        }
        nfcAdapterHelper.disableReaderMode(hostActivity)
        nfcTagInterceptor.clearCommands()
        responseState.value = AuthenticationState.Initial
    }

    fun setNfcResponse(nfcResponse : AuthenticationState) {
        // Results arriving while the state is Initial are dropped unless a debug flag is set,
        // which is what lets startAuth's simulated results through.
        if (responseState.value == AuthenticationState.Initial) {
            if (!nfcManagerDebugHelper.configProvider.readValue(MilaVioKeys.simulateError) &&
                !nfcManagerDebugHelper.configProvider.readValue(MilaVioKeys.simulateSuccess)) {
                Timber.d("NFC-Authentication not started. Ignoring Tag.")
                return
            }
        }
        responseState.value = nfcResponse
    }
}
