package io.jallalio.neptune.feature.payment.packages.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment3.ZenvoMexRepository
import app.ranges.toLongRange
import app.state.SlotStore
import app.util.android.RangeConversions.toIntRange
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jallalio.neptune.feature.payment.packages.config.ForcedGetCustomerState
import io.jallalio.neptune.feature.payment.packages.config.ForcedGetCustomerStateConfigKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.compose.runtime.y3_2

@HiltViewModel
class ZenvoMexDebugViewModel @Inject internal constructor(
    private val configDebugClient: SlotStore,
    private val zenvoMexRepository: ZenvoMexRepository
) : ViewModel() {

    sealed class ViewAction {
        data object ShowDeleteCustomerStateSuccess : ViewAction()
        data object ShowDeleteCustomerStateError : ViewAction()
    }

    data class ViewState(
        val apiDelayInSecondsValue: Int = y3_2.a(ForcedGetCustomerStateConfigKeys.apiDelayInSeconds.default),
        val apiDelayInSecondsRange: IntRange = ForcedGetCustomerStateConfigKeys.apiDelayInSeconds.toLongRange().toIntRange(),
        val forceGetCustomerStateValue: ForcedGetCustomerState = ForcedGetCustomerStateConfigKeys.forceGetCustomerState.default,

        val isDeleteCustomerStateEnabled: Boolean = true,
        val isDeletingCustomerState: Boolean = false
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> get() = _viewState

    /**
     * Holds the last action until replaced; StateFlow skips a value equal to the current one, so
     * the same action twice in a row reaches collectors once.
     */
    private val _viewAction = MutableStateFlow<ViewAction?>(null)
    val viewAction: StateFlow<ViewAction?> get() = _viewAction

    init {
        // combine emits only after both keys have emitted at least once; until then ViewState
        // keeps the key defaults.
        combine(
            configDebugClient.observe(ForcedGetCustomerStateConfigKeys.apiDelayInSeconds),
            configDebugClient.observe(ForcedGetCustomerStateConfigKeys.forceGetCustomerState),
            ::updateViewState
        ).launchIn(viewModelScope)
    }

    private fun updateViewState(apiDelayInSeconds: Long, forceGetCustomerState: ForcedGetCustomerState) {
        // copy keeps the delete flags, so a config change never resets a delete in progress.
        _viewState.update {
            it.copy(
                apiDelayInSecondsValue = y3_2.a(apiDelayInSeconds),
                forceGetCustomerStateValue = forceGetCustomerState
            )
        }
    }

    /**
     * Writes the key only; the new value reaches the view state through the flow observed in init.
     */
    fun onApiDelayInSecondsChange(value: Int) {
        configDebugClient.put(
            key = ForcedGetCustomerStateConfigKeys.apiDelayInSeconds,
            value = value.toLong()
        )
    }

    fun onForceGetCustomerStateChange(value: ForcedGetCustomerState) {
        configDebugClient.put(
            key = ForcedGetCustomerStateConfigKeys.forceGetCustomerState,
            value = value
        )
    }

    fun onDeleteCustomerStateClick() {
        // Disables the label and shows loading before the coroutine starts, so the state changes
        // at once on click.
        _viewState.update {
            it.copy(
                isDeletingCustomerState = true,
                isDeleteCustomerStateEnabled = false
            )
        }

        viewModelScope.launch {
            // Both calls run in one coroutine, so packages are fetched only after
            // deleteCustomerState returns.
            zenvoMexRepository.deleteCustomerState()
            zenvoMexRepository.getCustomerZenvoMex()
        }
    }
}
