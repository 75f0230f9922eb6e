/*
 * Holds the debug screen's state in a MutableStateFlow that starts from the default ViewState,
 * whose only field is the text the screen displays.
 */
package io.jallalio.neptune.shared.driver.tipping.debug.ui

import androidx.lifecycle.ViewModel
import app.state.SlotStore
import kotlinx.coroutines.flow.MutableStateFlow

class DriverTippingDebugViewModel(
    val configDebugClient: SlotStore,
) : ViewModel() {
    val uiState = MutableStateFlow(ViewState())

    data class ViewState(
        val reservedForFutureUse: String = "Reserved for future use \uD83E\uDD1E",
    )
}
