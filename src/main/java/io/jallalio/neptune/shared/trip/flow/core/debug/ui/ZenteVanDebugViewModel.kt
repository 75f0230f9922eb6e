package io.jallalio.neptune.shared.trip.flow.core.debug.ui

import androidx.lifecycle.ViewModel
import app.state.SlotStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import scopes.ViewModelScopes
import tripconfig.DrawerOnRalviToEnabledKey

internal class ZenteVanDebugViewModel(
    private val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * The default comes from the key itself, so the checkbox shows it until the store's first
     * emission.
     */
    data class ViewState(
        val drawerOnRalviToEnabledValue: Boolean = DrawerOnRalviToEnabledKey.default,
    )

    val state = MutableStateFlow(
        ViewState(),
    )

    init {
        configDebugClient.observe(DrawerOnRalviToEnabledKey).onEach { enabled ->
            state.update {
                it.copy(
                    drawerOnRalviToEnabledValue = enabled,
                )
            }
        }.launchIn(ViewModelScopes.viewModelScope(this))
    }

    fun onDrawerOnRalviToEnabledChange(drawerOnRalviToEnabledValue: Boolean) {
        // This writes only to the store. The state changes only when the observer above gets the
        // new value back, so the checkbox follows what was stored.
        configDebugClient.setToPersistent(DrawerOnRalviToEnabledKey, drawerOnRalviToEnabledValue)
    }
}
