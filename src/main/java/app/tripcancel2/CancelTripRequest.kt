package app.tripcancel2

/**
 * Which trip to cancel.
 */
data class CancelTripRequest(val tripId: String)
