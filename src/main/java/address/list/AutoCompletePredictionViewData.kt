/*
 * Display data for one autocomplete prediction row, keyed by placeId.
 */
package address.list

data class AutoCompletePredictionViewData(
        val placeId: String,
        val primaryText: String,
        val secondaryText: String?) : ListItem()
