/*
 * Builds a callback that, once invoked, clears an item's toggle state in a coroutine.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import androidx.lifecycle.viewModelScope
import address.list.BookedAddressViewData
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal fun AddressLookupViewModel.launchRemoveFavoriteAction(
    item: BookedAddressViewData,
): () -> Unit = {
    viewModelScope.launch {
        // The mutex serializes this with toggleFavorite's updates.
        mutex.withLock {
            toggleStates.remove(item.id)
        }
    }
}
