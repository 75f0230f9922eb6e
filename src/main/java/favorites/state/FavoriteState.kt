package favorites.state

/**
 * The favourite mark of a booked address in the search results: set, not set, or being toggled.
 */
sealed class FavoriteState {
    data object Loading : FavoriteState()
    data object Favorited : FavoriteState()
    data object NotFavorited : FavoriteState()
}
