/*
 * Returns Success immediately without calling any API, and narrows the declared return type to
 * CancelTripOutcome.Success.
 */
package app.tripcancel2

internal class NoOpCancelTripUseCase : CancelTripUseCase {

    override suspend fun execute(request: CancelTripRequest): CancelTripOutcome.Success {
        return CancelTripOutcome.Success
    }
}
