/*
 * Holds the state of an NFC debug screen and links it to a SlotStore and an NFC controller. Four
 * flags in the state mirror values observed from the store, while the screen's toggles write to
 * the store, not to the state directly. The token lives only in the state and is handed to the
 * controller when authentication starts. Each controller response is kept as text in the state.
 */
package io.jallalio.neptune.core.nfc.debug.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import lorsanor.LorsaNorController
import app.nfc.config.NfcConfigKeys
import app.nfc.debug.MilaVioKeys

class MilaVioViewModel(
    private val configDebugClient: SlotStore,
    val nfcManager: LorsaNorController
) : ViewModel() {

    /**
     * Flag defaults come from each key's own default, so the screen shows those values until the
     * store emits.
     */
    data class ViewState(
        val nfcDisabledForceError: Boolean = NfcConfigKeys.disabledKey.default,
        val nfcUnsupportedForceError: Boolean = NfcConfigKeys.unsupportedKey.default,
        val nfcResponseForceSuccess: Boolean = MilaVioKeys.simulateSuccess.default,
        val nfcResponseForceError: Boolean = MilaVioKeys.simulateError.default,
        val nfcToken: String = "0000",
        val nfcLastResponse: String = "Initial"
    )

    private val _uiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    init {
        /**
         * combine emits only after all four flows have emitted once; after that, any change
         * re-emits all four current values.
         */
        combine(
            configDebugClient.observe(NfcConfigKeys.disabledKey),
            configDebugClient.observe(
                NfcConfigKeys.unsupportedKey
            ),
            configDebugClient.observe(
                MilaVioKeys.simulateSuccess
            ),
            configDebugClient.observe(MilaVioKeys.simulateError)
        ) { nfcDisabledForceError, nfcUnsupportedForceError,
            nfcResponseForceSuccess, nfcResponseForceError ->
            updateViewState(
                nfcDisabledForceError = nfcDisabledForceError,
                nfcUnsupportedForceError = nfcUnsupportedForceError,
                nfcResponseForceSuccess = nfcResponseForceSuccess,
                nfcResponseForceError = nfcResponseForceError
            )
        }.launchIn(viewModelScope)

        /**
         * Each response is turned into text with toString; update copies onto the latest state, so
         * flags and token already set are kept.
         */
        nfcManager.getResponse()
            .onEach { response ->
                _uiState.update {
                    it.copy(
                        nfcLastResponse = response.toString()
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    val uiState: StateFlow<ViewState>
        get() = _uiState

    // The screen's calls: each switch writes its key, the state follows the store.
    fun onNfcDisabledForceErrorChange(value: Boolean) = configDebugClient.put(NfcConfigKeys.disabledKey, value)

    fun onNfcUnsupportedForceErrorChange(value: Boolean) = configDebugClient.put(NfcConfigKeys.unsupportedKey, value)

    fun onNfcResponseForceSuccessChange(value: Boolean) = configDebugClient.put(MilaVioKeys.simulateSuccess, value)

    fun onNfcResponseForceErrorChange(value: Boolean) = configDebugClient.put(MilaVioKeys.simulateError, value)

    /**
     * Token edits stay local to this state and are never written to the store.
     */
    fun onNfcTokenChange(token: String) = _uiState.update { it.copy(nfcToken = token) }

    /**
     * The token is read from the current state value at call time, so the last edit before the
     * call is used.
     */
    fun startNfcAuthentication(activity: Activity) = nfcManager.startAuth(activity, _uiState.value.nfcToken)

    private fun updateViewState(
        nfcDisabledForceError: Boolean,
        nfcUnsupportedForceError: Boolean,
        nfcResponseForceSuccess: Boolean,
        nfcResponseForceError: Boolean
    ) {
        // update retries copy against the newest value, so writes from the two collectors and
        // token edits do not overwrite each other.
        _uiState.update {
            it.copy(
                nfcDisabledForceError = nfcDisabledForceError,
                nfcUnsupportedForceError = nfcUnsupportedForceError,
                nfcResponseForceSuccess = nfcResponseForceSuccess,
                nfcResponseForceError = nfcResponseForceError
            )
        }
    }

}
