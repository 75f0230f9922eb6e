/*
 * Fills the popup's title parameters with the favorites limit; the state must be
 * FavoritesLimitExceeded, or the cast throws.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import app.popup3.PopupConfig

class AddressLookupErrorPopup(private val state: AddressLookupViewModel.Effect.FavoriteError) : (PopupConfig) -> Unit {
    override fun invoke(config: PopupConfig) {
        config.titleParams = arrayOf((state as AddressLookupViewModel.Effect.FavoriteError.FavoritesLimitExceeded).limit)
    }
}
