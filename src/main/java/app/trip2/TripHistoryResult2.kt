package app.trip2

sealed class TripHistoryResult2 {
    data class Success(
        val entries: List<TripHistoryEntry>
    ) : TripHistoryResult2()

    /**
     * Error carries no cause, so callers cannot tell failures apart.
     */
    data object Error : TripHistoryResult2()
}
