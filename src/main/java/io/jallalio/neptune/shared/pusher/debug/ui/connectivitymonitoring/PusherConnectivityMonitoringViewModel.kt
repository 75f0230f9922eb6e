/*
 * Keeps a growing log of connection states taken from the ConnectionManager credentials feed and
 * exposes it as viewState. The init block turns each feed emission into a timestamped text entry
 * and appends it through updateViewState, which re-sorts the whole list in the current direction.
 * onSortClicked calls the same method with only a new direction. Collection runs in
 * viewModelScope, so it stops when the view model is cleared.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.iot.connection.ConnectionManager
import app.util3.DateFormatting
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import result.ConnectionState
import app.sort.SortDirection

class PusherConnectivityMonitoringViewModel(awsIotConnectivityRepository: ConnectionManager) : ViewModel() {

    data class ViewState(
        val list: List<ConnectivityMonitoringItemState> = emptyList(),
        val sortMode: SortDirection = SortDirection.Descending
    )

    data class ConnectivityMonitoringItemState(
        val timestamp: String,
        val state: String
    )

    val viewState = MutableStateFlow(ViewState())

    init {
        /**
         * Each of the seven state variants maps to a label, and the disconnected and unavailable
         * ones also carry their message.
         */
        awsIotConnectivityRepository.getCredentialsFeed().asFlow().onEach { credentialsResult ->
            updateViewState(
                ConnectivityMonitoringItemState(
                    timestamp = DateFormatting.formatIso(credentialsResult.timestamp),
                    state = when (val state = credentialsResult.state) {
                        is ConnectionState.Initial -> "Initial".formatState()
                        is ConnectionState.Connecting -> "Connecting".formatState()
                        is ConnectionState.Disconnected.NotAuthorized -> "Reconnecting.NotAuthorized".formatState(state.message)
                        is ConnectionState.Disconnected.Unknown -> "Reconnecting.Unknown".formatState(state.message)
                        is ConnectionState.Connected -> "Connected".formatState()
                        is ConnectionState.Unavailable.NotAuthorized -> "ConnectionLost.NotAuthorized".formatState(state.message)
                        is ConnectionState.Unavailable.Unknown -> "ConnectionLost.Unknown".formatState(state.message)
                    }
                )
            )
        }.launchIn(viewModelScope)
    }

    fun onSortClicked() {
        val sortMode = when (viewState.value.sortMode) {
            SortDirection.Ascending -> SortDirection.Descending
            SortDirection.Descending -> SortDirection.Ascending
        }
        updateViewState(sortMode = sortMode)
    }

    /**
     * For example, "Connected" gives "State: Connected", and with extra "denied" it adds a second
     * line, "Message: denied".
     */
    private fun String.formatState(extra: String? = null) = if (extra != null)
        "State: $this\nMessage: $extra"
    else
        "State: $this"

    private fun updateViewState(item: ConnectivityMonitoringItemState? = null, sortMode: SortDirection? = null) {
        with(viewState) {
            // An entry is appended even when it equals an earlier one, and nothing is ever
            // removed, so the list only grows.
            val newList = if (item != null) value.list + item else value.list
            // A passed sortMode takes precedence over the stored one, and the comparison uses the
            // formatted timestamp text rather than a parsed time.
            val sortedNewList = when (sortMode ?: value.sortMode) {
                SortDirection.Ascending -> newList.sortedBy { it.timestamp }
                SortDirection.Descending -> newList.sortedByDescending { it.timestamp }
            }
            value = value.copy(
                list = sortedNewList,
                sortMode = sortMode ?: value.sortMode
            )
        }
    }
}
