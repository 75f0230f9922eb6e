/*
 * Mirrors the forced order-result flag from the SlotStore into a state flow. init starts observing
 * the flag in viewModelScope, and each emitted value is copied into ViewState, which the screen
 * collects.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.state.SlotStore
import app.valtezo.ZalroNorFlags
import app.valtezo.ZalroNorFlags.OrderTripResultVariant

class ZalroNorOrderDebugViewModel constructor(
    val configDebugClient: SlotStore,
) : ViewModel() {

    val state = MutableStateFlow(ZalroNorOrderDebugViewModel.ViewState())

    init {
        configDebugClient.observe(ZalroNorFlags.orderTripForceOrderResultVariant)
            .onEach { value ->
                state.update { it.copy(shouldOrderTripForceOrderResultVariant = value) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Until the store first emits, the chip shows the flag's default.
     */
    data class ViewState(
        val shouldOrderTripForceOrderResultVariant: OrderTripResultVariant = ZalroNorFlags.orderTripForceOrderResultVariant.default,
    )
}
