/*
 * Renders the view model's config entries as a titled, scrollable list. The public screen collects
 * state only while started and passes a plain snapshot to a private content composable, which
 * draws one row per item, keyed by item key.
 */
package io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig

import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R
import app.ui.ScaffoldWithTitleRes

@Composable
fun RemoteConfigInspectorScreen(
    model: RemoteConfigInspectorViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit = UnitCallback
) {
    // Reading value makes each new state trigger recomposition; until the view model's load
    // finishes, the list is empty.
    val viewState = model.viewState.collectAsStateWhenStarted().value
    RemoteConfigInspectorContent(viewState, onNavigateUp)
}

@Composable
private fun RemoteConfigInspectorContent(
    viewState: RemoteConfigInspectorViewModel.ViewState,
    onNavigateUp: () -> Unit
) {
    ScaffoldWithTitleRes(titleRes = R.string.remoteConfigInspector_title, onNavigateUp = onNavigateUp) {
        val itemStates = viewState.itemStates
        // Keying by config key keeps each row's state tied to its entry if the list changes.
        itemsIndexed(itemStates, key = ItemKeySelector) { _, itemState ->
            RemoteConfigItem(key = itemState.key, value = itemState.value)
        }
    }
}
