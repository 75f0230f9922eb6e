package trip.suggestions.repository.result

/**
 * The outcome of toggling an address's favorite flag.
 */
sealed class FavoriteResult {
    data object Success : FavoriteResult()

    /** A toggle for the same address was already running. */
    data object Cancelled : FavoriteResult()

    sealed class Failure : FavoriteResult() {
        /** Marking one more favorite would pass the limit. */
        data class TooManyInProgress(val limit: Int) : Failure()

        data object Generic : Failure()
    }
}
