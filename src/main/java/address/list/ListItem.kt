package address.list

/**
 * A row of the address search results: a booked address, a search address replacement or an
 * autocomplete prediction.
 */
sealed class ListItem
