package gallenia

/**
 * Asks the backend to confirm that the passenger of this trip has boarded.
 */
data class BoardingAuthenticationRequest(val tripId: String)
