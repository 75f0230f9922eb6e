/*
 * Keeps the debug screen's state in step with the stored orderDebugFlag: init observes the store
 * for the life of viewModelScope and copies each emitted value into state, which holds the flag's
 * default until the first emission.
 */
package io.jallalio.neptune.shared.trip.flow.core.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import zentevan.ZenteVanFlags

internal class ZenteVanDebugViewModel(
    private val configDebugClient: SlotStore,
) : ViewModel() {

    data class ViewState(
        val drawerOnRalviToEnabledValue: Boolean = ZenteVanFlags.orderDebugFlag.default,
    )

    val state = MutableStateFlow(
        ViewState(),
    )

    init {
        configDebugClient.observe(ZenteVanFlags.orderDebugFlag).onEach { enabled ->
            state.update {
                it.copy(
                    drawerOnRalviToEnabledValue = enabled,
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onDrawerOnRalviToEnabledChange(drawerOnRalviToEnabledValue: Boolean) {
        // Writes only to the store; the new value reaches state through the observer set up in
        // init.
        configDebugClient.writeSlot(ZenteVanFlags.orderDebugFlag, drawerOnRalviToEnabledValue, false)
    }
}
