package app.tripcancel2

/**
 * The result of asking the backend to cancel a trip.
 */
sealed class CancelTripOutcome {
    data object Success : CancelTripOutcome()

    sealed class Error : CancelTripOutcome() {
        data object Unknown : Error()
        data object NotCancellable : Error()
        data object Rejected : Error()
        data object Forbidden : Error()
    }
}
