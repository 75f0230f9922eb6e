/*
 * Backs the allowlist debug screen. It mirrors one stored debug flag into a state flow and offers
 * a manual permission refresh. The init block subscribes to the flag for the life of the view
 * model. Toggling writes to the store only, so the visible state changes only when the store's
 * flow emits.
 */
package io.jallalio.neptune.core.customer.feature.allowlist.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import app.feature.config.CustomerFeatures
import app.features2.FeaturePermissions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomerFeatureAllowlistDebugViewModel(
    private val configDebugClient: SlotStore,
    private val customerFeatureAllowlistRepository: FeaturePermissions
) : ViewModel() {

    /**
     * Starts from the flag's default until the store's flow first emits.
     */
    val state = MutableStateFlow(ViewState())

    init {
        // Collected in viewModelScope, so the subscription ends when the view model is cleared.
        configDebugClient.observe(CustomerFeatures.ignoreUpdateInterval).onEach { isEnabled ->
            state.update {
                it.copy(ignoreUpdateIntervalValue = isEnabled)
            }
        }.launchIn(viewModelScope)
    }

    fun onIgnoreUpdateIntervalToggleStateChange(isEnabled: Boolean) {
        // Does not touch state directly; the value shown comes back through the observe flow in
        // init.
        configDebugClient.put(CustomerFeatures.ignoreUpdateInterval, isEnabled)
    }

    fun fetchFeatures() {
        // Each call starts its own coroutine, so repeated taps can run several refreshes at once.
        viewModelScope.launch {
            customerFeatureAllowlistRepository.refreshPermissions()
        }
    }

    data class ViewState(
        val ignoreUpdateIntervalValue: Boolean = CustomerFeatures.ignoreUpdateInterval.default,
    )
}
