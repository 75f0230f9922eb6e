package io.jallalio.neptune.shared.address.lookup.scene

import app.money.CancellationCallback
import g70.LaunchRemoveFavoriteAction
import g70.ToggleFavoriteCoroutine
import address.list.BookedAddressViewData
import logging.Logger
import m2.l_2
import m3.n_2
import state.FavoriteState

class FavoriteToggleReference(private val viewModel: AddressLookupViewModel) : (BookedAddressViewData) -> Unit {

    override fun invoke(viewData: BookedAddressViewData) {
        // Adding a favorite (NotFavorited) asks for the additional data scene, and removing one
        // does not.
        val showAd = when (viewData.toggleFavoriteState) {
            is FavoriteState.Favorited -> false
            is FavoriteState.NotFavorited -> true
            is FavoriteState.Loading -> {
                // A toggle still loading is ignored, so no second toggle starts on top of it.
                Logger.w("Can't toggle favorite in the state of ${viewData.toggleFavoriteState}")
                return
            }
        }
        val coroutine = ToggleFavoriteCoroutine(
                viewModel = viewModel,
                bookedAddressViewData = viewData,
                showAdditionalDataScene = showAd,
                toggleFavoriteState = viewData.toggleFavoriteState,
                null
        )
        // LaunchRemoveFavoriteAction gets the same view model and view data as the toggle
        // coroutine.
        l_2.c(n_2.a(viewModel), null, null, coroutine, 3)
                .c0(CancellationCallback(LaunchRemoveFavoriteAction(viewModel, viewData)))
    }

}
