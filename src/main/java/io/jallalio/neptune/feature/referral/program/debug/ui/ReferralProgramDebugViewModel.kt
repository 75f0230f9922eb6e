/*
 * Mirrors the NavigationEntryFlag value from a SlotStore into viewState and writes user changes
 * back to the store.
 */
package io.jallalio.neptune.feature.referral.program.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import app.referral.NavigationEntryFlag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class ReferralProgramDebugViewModel(
    private val configDebugClient: SlotStore
) : ViewModel() {

    val viewState = MutableStateFlow(
        ViewState()
    )

    init {
        // The map step is used only for its side effect: each emitted flag value is copied into
        // viewState, and the collection lasts as long as viewModelScope.
        configDebugClient.observe(NavigationEntryFlag)
            .map { enabled ->
                viewState.update { it.copy(referralProgramEnabledValue = enabled) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only the store is written here, so viewState changes when the observer above receives the
     * new value.
     */
    fun onReferralProgramEnabledChange(enabled: Boolean) =
        configDebugClient.put(NavigationEntryFlag, enabled)

    /**
     * The state starts from the flag's default, so the checkbox has a value before the first
     * emission.
     */
    data class ViewState(
        val referralProgramEnabledValue: Boolean = NavigationEntryFlag.default
    )
}
