package canceltrip

/**
 * The answer to a cancel request as the cancel screen shows it.
 */
sealed class CancelTripOutcome {
    data object Acknowledged : CancelTripOutcome()

    sealed class Failure : CancelTripOutcome() {
        data object GeneralError : Failure()
        data object TripToCancelNotFound : Failure()
        data object CancelRejected : Failure()
        data object Unknown : Failure()
    }
}
