/*
 * Suspending contract that turns a CancelTripRequest into a CancelTripOutcome.
 */
package app.tripcancel2

interface CancelTripUseCase {

    suspend fun execute(
        request: CancelTripRequest
    ): CancelTripOutcome
}
