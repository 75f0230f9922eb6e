package io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsReader
import app.flow2.FlowUtils
import result.ConnectionState
import app.iot.connection.ConnectionManager
import app.trip.iotindicator.IotIndicatorStateFunction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class IotIndicatorViewModel(
    val configProvider: SettingsReader,
    val awsIotConnectivityRepository: ConnectionManager,
) : ViewModel() {
    sealed class UiState {
        /**
         * Displays the indicator, indicating the given connection state.
         */
        data class Visible(val connectionState: ConnectionState) : UiState()

        /**
         * The indicator is hidden, and no connection state indicator should be displayed.
         */
        data object Hidden : UiState()
    }

    /**
     * Starts as Hidden, so nothing is shown before the first connection state is handled.
     */
    val state: MutableStateFlow<UiState> = MutableStateFlow(UiState.Hidden)

    /**
     * distinctUntilChanged drops repeats of the same connection state, so the handler runs only on
     * a real change. Collection is tied to viewModelScope and stops when the view model is
     * cleared.
     */
    init {
        // Updates the indicator state whenever the connection state changes.
        FlowUtils.toSharedFlow(awsIotConnectivityRepository.getConnectStates()).distinctUntilChanged()
            .onEach(IotIndicatorStateFunction(this))
            .launchIn(viewModelScope)
    }
}
