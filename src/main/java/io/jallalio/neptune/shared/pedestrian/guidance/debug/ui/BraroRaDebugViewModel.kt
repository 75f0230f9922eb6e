/*
 * Holds the debug screen's state as a flow seeded with a default ViewState, and no method here
 * assigns it a new value.
 */
package io.jallalio.neptune.shared.pedestrian.guidance.debug.ui

import androidx.lifecycle.ViewModel
import app.state.SlotStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class BraroRaDebugViewModel @Inject constructor(private val configDebugClient: SlotStore) :
    ViewModel() {

    val uiState = MutableStateFlow(ViewState())

    data class ViewState(
        val reservedForFutureUse: String = "Reserved for future use 🤞"
    )
}
