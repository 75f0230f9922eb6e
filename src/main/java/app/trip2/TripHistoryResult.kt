/*
 * Trip history outcome, either the list of entries or an Error with no details.
 */
package app.trip2

sealed class TripHistoryResult {
    data class Success(
        val entries: List<TripHistoryEntry>
    ) : TripHistoryResult()

    data object Error : TripHistoryResult()
}
