/*
 * Backs the debug screen by reading and writing two debug config values in SlotStore and by
 * running a customer-state delete. Writes go only to the store. The init block observes the same
 * keys and copies their values into the view state, so the UI updates through that one path. The
 * delete flow changes flags in the view state before it launches its work in viewModelScope.
 */
package io.jallalio.neptune.feature.payment.packages.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment3.ZenvoMexRepository
import app.ranges.toIntRange
import app.state.SlotStore
import dagger.hilt.android.lifecycle.HiltViewModel
import app.customerstate.ForcedGetCustomerState
import app.customerstate.ForcedGetCustomerStateConfigKeys
import app.payment.debug.DeleteCustomerStateAction
import app.util.event.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ZenvoMexDebugViewModel @Inject internal constructor(
    private val configDebugClient: SlotStore,
    internal val zenvoMexRepository: ZenvoMexRepository
) : ViewModel() {

    sealed class ViewAction {
        data object ShowDeleteCustomerStateSuccess : ViewAction()
        data object ShowDeleteCustomerStateError : ViewAction()
    }

    data class ViewState(
        val apiDelayInSecondsValue: Int = ForcedGetCustomerStateConfigKeys.requestDelaySeconds.default,
        val apiDelayInSecondsRange: IntRange = ForcedGetCustomerStateConfigKeys.requestDelaySeconds.toIntRange(),
        val forceGetCustomerStateValue: ForcedGetCustomerState = ForcedGetCustomerStateConfigKeys.forcedCustomerState.default,

        val isDeleteCustomerStateEnabled: Boolean = true,
        val isDeletingCustomerState: Boolean = false
    )

    /**
     * Starts from the defaults, which stay visible until both observed config flows have emitted.
     */
    internal val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> get() = _viewState

    internal val _viewAction = MutableStateFlow<Event<ViewAction>?>(null)
    val viewAction: StateFlow<Event<ViewAction>?> get() = _viewAction

    init {
        // combine emits only after each source has emitted once, then on every change of either,
        // and calls updateViewState with the latest pair.
        combine(
            configDebugClient.observe(ForcedGetCustomerStateConfigKeys.requestDelaySeconds),
            configDebugClient.observe(ForcedGetCustomerStateConfigKeys.forcedCustomerState),
            ::updateViewState
        ).launchIn(viewModelScope)
    }

    private fun updateViewState(apiDelayInSeconds: Int, forceGetCustomerState: ForcedGetCustomerState) {
        // update applies the change atomically, and copy leaves the delete flags as they are.
        _viewState.update {
            it.copy(
                apiDelayInSecondsValue = apiDelayInSeconds,
                forceGetCustomerStateValue = forceGetCustomerState
            )
        }
    }

    /**
     * This does not change the view state directly; the new value comes back through the observed
     * store flow.
     */
    fun onApiDelayInSecondsChange(value: Int) {
        configDebugClient.put(
            key = ForcedGetCustomerStateConfigKeys.requestDelaySeconds,
            value = value
        )
    }

    fun onForceGetCustomerStateChange(value: ForcedGetCustomerState) {
        configDebugClient.put(
            key = ForcedGetCustomerStateConfigKeys.forcedCustomerState,
            value = value
        )
    }

    fun onDeleteCustomerStateClick() {
        // The flags change before the coroutine starts, so the label is disabled before any
        // deletion work begins.
        _viewState.update {
            it.copy(
                isDeletingCustomerState = true,
                isDeleteCustomerStateEnabled = false
            )
        }

        viewModelScope.launch {
            with(DeleteCustomerStateAction) { invoke() }
            // The status is fetched only after the delete action returns, and the label is
            // re-enabled only after that fetch.
            zenvoMexRepository.fetchStatus()
            _viewState.update { it.copy(isDeleteCustomerStateEnabled = true) }
        }
    }
}
