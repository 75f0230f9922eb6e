/*
 * Links four boolean debug flags in a SlotStore to the network debug screen. On creation it
 * observes each flag, combines the four flows and copies their latest values into state. Handlers
 * only write to the store, so state always follows the store.
 */
package io.jallalio.neptune.shared.debug.network.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import dagger.hilt.android.lifecycle.HiltViewModel
import app.debug.config.DebugFlags
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class NetworkDebugViewModel @Inject constructor(
    private val configDebugClient: SlotStore,
) : ViewModel() {
    /**
     * Starts from ViewState() so the screen has values to draw before the store emits.
     */
    val state = MutableStateFlow(ViewState())

    init {
        // combine emits only after all four flows have emitted, then again on each new value. The
        // lambda parameters follow the order of the observe calls, so the two lists must be
        // reordered together.
        combine(
            configDebugClient.observe(DebugFlags.certificatePinningFailureForceOnce),
            configDebugClient.observe(DebugFlags.httpLogsForceShow),
            configDebugClient.observe(DebugFlags.disableIotConnection),
            configDebugClient.observe(DebugFlags.mockDataEnabled),
        ) { certificatePinningFailureForceOnce, httpLogsForceShow, disableIotConnection, mockDataEnabled ->
            state.update {
                // All four fields are replaced in one update, so a single emission never leaves
                // the state half-changed.
                it.copy(
                    certificatePinningFailureForceOnceValue = certificatePinningFailureForceOnce,
                    httpLogsForceShowValue = httpLogsForceShow,
                    disableIotConnectionValue = disableIotConnection,
                    mockDataEnabledValue = mockDataEnabled,
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onCertificatePinningFailureForceOnceChange(value: Boolean) {
        // This only writes to the store and leaves state untouched. The checkbox changes once the
        // observe() flow for this flag emits the stored value back through combine.
        configDebugClient.put(
            DebugFlags.certificatePinningFailureForceOnce,
            value,
        )
    }

    /**
     * put runs directly on the thread that delivers the tap, with no coroutine launched.
     */
    fun onHttpLogsForceShowChange(value: Boolean) {
        configDebugClient.put(
            DebugFlags.httpLogsForceShow,
            value,
        )
    }

    fun onDisableIotConnectionChange(value: Boolean) {
        configDebugClient.put(
            DebugFlags.disableIotConnection,
            value,
        )
    }

    fun onMockDataEnabledChange(value: Boolean) {
        configDebugClient.put(
            DebugFlags.mockDataEnabled,
            value,
        )
    }

    /**
     * Defaults come from each flag's own default and show until combine first emits. A new flag
     * needs a field here, an observe call, a handler and a row.
     */
    data class ViewState(
        val certificatePinningFailureForceOnceValue: Boolean = DebugFlags.certificatePinningFailureForceOnce.default,
        val httpLogsForceShowValue: Boolean = DebugFlags.httpLogsForceShow.default,
        val disableIotConnectionValue: Boolean = DebugFlags.disableIotConnection.default,
        val mockDataEnabledValue: Boolean = DebugFlags.mockDataEnabled.default,
    )
}
