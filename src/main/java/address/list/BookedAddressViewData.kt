/*
 * Display data for a booked address row, with accessibility and action flags derived from its
 * favorite state.
 */
package address.list

import favorites.state.FavoriteState
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location

data class BookedAddressViewData(
        val id: String,
        val primaryText: String,
        val secondaryText: String?,
        val location: Location,
        val toggleFavoriteState: FavoriteState) : ListItem() {

    /**
     * Null while Loading; otherwise it names the action a tap would take, unpin when favorited and
     * pin when not.
     */
    val contentDescriptionRes: Int? = when (toggleFavoriteState) {
        is FavoriteState.Loading -> null
        is FavoriteState.Favorited -> R.string.addressSearch_unpin_contentDescription
        is FavoriteState.NotFavorited -> R.string.addressSearch_pin_contentDescription
    }

    /**
     * With the three states the when above covers, this is always the negation of isNoAction.
     */
    val hasPinAction = toggleFavoriteState is FavoriteState.Favorited
            || toggleFavoriteState is FavoriteState.NotFavorited

    val isNoAction = toggleFavoriteState is FavoriteState.Loading
}
