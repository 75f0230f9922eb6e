package app.telvozo

/**
 * Opens the feedback for [tripId]; [rating] tells whether the passenger rated the trip as good.
 */
interface TripSelectCallback {
    fun navigateToFeedback(tripId: String, rating: Boolean)
}
