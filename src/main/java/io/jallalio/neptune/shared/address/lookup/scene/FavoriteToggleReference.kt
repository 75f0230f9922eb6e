/*
 * Handles a click on an address in the list by launching the view model's favorite toggle, asking
 * for the opposite of the current state.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import app.money.CancellationCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import address.list.BookedAddressViewData
import logging.Logger
import favorites.state.FavoriteState

class FavoriteToggleReference(private val viewModel: AddressLookupViewModel) : (BookedAddressViewData) -> Unit {

    override fun invoke(viewData: BookedAddressViewData) {
        // Favorited gives false and NotFavorited gives true, so the request always flips the
        // state; while Loading, the click is only logged and dropped.
        val showAd = when (viewData.toggleFavoriteState) {
            is FavoriteState.Favorited -> false
            is FavoriteState.NotFavorited -> true
            is FavoriteState.Loading -> {
                Logger.w("Can't toggle favorite in the state of ${viewData.toggleFavoriteState}")
                return
            }
        }
        val coroutine: suspend () -> Unit = {
            viewModel.toggleFavorite(
                item = viewData,
                favorite = showAd,
                previousFavoriteState = viewData.toggleFavoriteState,
            )
        }
        // The job is bound to viewModelScope and ends with the view model.
        viewModel.viewModelScope.launch { coroutine() }
                .invokeOnCompletion(CancellationCallback(viewModel.launchRemoveFavoriteAction(viewData)))
    }

}
