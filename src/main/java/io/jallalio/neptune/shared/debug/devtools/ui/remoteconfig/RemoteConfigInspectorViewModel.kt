/*
 * Loads every config entry once, when the view model is created. Each entry is mapped to a
 * key/value item and sorted by key on the injected dispatcher, then published through a state flow
 * that the screen collects. Until then, the state holds an empty list.
 */
package io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.remoteconfig.ConfigSource

class RemoteConfigInspectorViewModel(
    private val remoteConfigRepository: ConfigSource,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {
    data class ViewState(
        val itemStates: List<RemoteConfigItemState> = emptyList()
    )

    data class RemoteConfigItemState(
        val key: String,
        val value: String
    )

    val viewState = MutableStateFlow(ViewState())

    init {
        /**
         * Running in viewModelScope cancels the load if the view model is cleared first.
         */
        viewModelScope.launch {
            // The screen receives one complete sorted list and never a partial one; for example,
            // keys b, a arrive as a, b.
            val configItems = withContext(defaultDispatcher) {
                remoteConfigRepository.getAll().map { RemoteConfigItemState(it.key, it.value) }
                    .sortedWith(ItemKeyComparator())
            }
            viewState.value = ViewState(itemStates = configItems)
        }
    }
}
