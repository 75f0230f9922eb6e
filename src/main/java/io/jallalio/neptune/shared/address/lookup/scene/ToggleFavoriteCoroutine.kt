/*
 * Toggles a booked address's favorite flag through the repository, marking the item loading first
 * and then applying the outcome under the mutex.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import trip.suggestions.repository.result.FavoriteResult
import address.list.BookedAddressViewData
import favorites.state.FavoriteState
import kotlinx.coroutines.sync.withLock
import logging.Logger

internal suspend fun AddressLookupViewModel.toggleFavorite(
    item: BookedAddressViewData,
    favorite: Boolean,
    previousFavoriteState: FavoriteState,
) {
    // Mark the item as loading while the toggle request is running
    mutex.withLock {
        toggleStates[item.id] = FavoriteState.Loading
        updateBookedAddressToggle(item.id, FavoriteState.Loading)
    }

    // The mutex is released during this call, so other locked updates can run meanwhile.
    val result = zenroVioRepository.toggleFavorite(item.id, favorite)

    // Loading is cleared before any outcome, including cancellation.
    mutex.withLock {
        // Clear the loading state
        toggleStates.remove(item.id)

        when (result) {
            is FavoriteResult.Success -> {
                Logger.d("Toggled favorite to $favorite for ${item.id}")
                // Success sets the state from the requested flag, not from the result.
                updateBookedAddressToggle(item.id, if (favorite) FavoriteState.Favorited else FavoriteState.NotFavorited)
            }
            is FavoriteResult.Failure -> {
                Logger.w("Failed to toggle favorite to $favorite for ${item.id} due to $result")
                // Failure restores the caller's previous state and forwards the failure as a
                // navigation result.
                updateBookedAddressToggle(item.id, previousFavoriteState)
                emitNavigationResult(result)
            }
            is FavoriteResult.Cancelled -> {
                // no-op, don't update internally or send any errors to the UI.
            }
        }
    }
}
