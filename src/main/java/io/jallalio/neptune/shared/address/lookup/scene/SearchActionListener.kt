/*
 * Handles the keyboard search action by selecting the first lookup result, if the dialog currently
 * shows one.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.TextView

/**
 * An [TextView.OnEditorActionListener] which receives the search action and emits the first result in the list
 */
internal class SearchActionListener(
    private val scene: AddressLookupDialog,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean = with(AddressLookupDialog) {
        if (actionId == IME_ACTION_SEARCH) {
            val currentState = scene.viewModel.uiState.value
            // Results are null unless the state is Set, so other states select nothing.
            val results = (currentState as? AddressLookupViewModel.ViewState.Set)?.lookupState?.results
            results?.firstOrNull()?.let { scene.viewModel.onResultSelected(it) }
            // Search is consumed even when nothing is selected; other actions pass through.
            true
        } else false
    }
}
