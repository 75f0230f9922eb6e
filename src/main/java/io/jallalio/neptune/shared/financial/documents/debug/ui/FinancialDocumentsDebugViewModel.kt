/*
 * Holds the debug screen's state, which mirrors two billing settings kept in a SlotStore, and
 * writes user changes back to that store. The init block copies each combined update of both keys
 * into the view state, so the controls follow the store, not local edits. Deleting invoices runs
 * in viewModelScope and reports through _viewActions.
 */
package io.jallalio.neptune.shared.financial.documents.debug.ui

import app.util.android.RangeConversions.toIntRange
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import app.ranges.toLongRange
import app.util.event.Event
import app.billing.config.BillingConfig
import app.invoice2.InvoiceStorage
import com.google.common.primitives.Ints
import kotlin.ranges.IntRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FinancialDocumentsDebugViewModel(
    val configDebugClient: SlotStore,
    val deleteDownloadedInvoices: InvoiceStorage
) : ViewModel() {
    private val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow: StateFlow<ViewState>
        get() = _viewStateFlow.asStateFlow()

    /**
     * Starts as null, so no popup shows before the first deletion; it is internal so the effect
     * function can write to it.
     */
    internal val _viewActions = MutableStateFlow<Event<ViewAction>?>(null)
    val viewActions: StateFlow<Event<ViewAction>?>
        get() = _viewActions.asStateFlow()

    /**
     * combine emits only after both keys have emitted once; until then ViewState keeps its
     * defaults.
     */
    init {
        configDebugClient.observe(BillingConfig.delaySecondsKey)
            .combine(configDebugClient.observe(BillingConfig.returnErrorKey)) { debugApiDelay, debugGetBillingAddressesForceError ->
                _viewStateFlow.update {
                    // saturatedCast clamps the stored Long delay into Int range, e.g. a value
                    // above Int.MAX_VALUE becomes Int.MAX_VALUE.
                    it.copy(
                        billingApiDelayInSecondsValue = Ints.saturatedCast(debugApiDelay),
                        getBillingAddressesForceErrorValue = debugGetBillingAddressesForceError
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun onBillingApiDelayInSecondsChange(newValue: Int) {
        // Widened to Long for the delay key; the view state then updates through the observer in
        // init.
        configDebugClient.put(BillingConfig.delaySecondsKey, newValue.toLong())
    }

    fun onGetBillingAddressesForceErrorChange(newValue: Boolean) {
        configDebugClient.put(BillingConfig.returnErrorKey, newValue)
    }

    fun onDeleteDownloadedInvoicesClick() {
        viewModelScope.launch {
            deleteDownloadedInvoicesEffect(this@FinancialDocumentsDebugViewModel)
        }
    }

    data class ViewState(
        val billingApiDelayInSecondsValue: Int =
            Ints.saturatedCast(BillingConfig.delaySecondsKey.default),
        val billingApiDelayInSecondsRange: IntRange =
            BillingConfig.delaySecondsKey.toLongRange().toIntRange(),
        val getBillingAddressesForceErrorValue: Boolean =
            BillingConfig.returnErrorKey.default
    )

    sealed interface ViewAction {
        data object ShowDeleteDownloadedInvoicesError : ViewAction
        data object ShowDeleteDownloadedInvoicesNoStorage : ViewAction
        data object ShowDeleteDownloadedInvoicesSuccess : ViewAction
    }
}
