package app.zentevan

import tripcancellation.IsTripCancelledByBackend

/**
 * Container for the IsTripCancelledByBackend check used with trip cancellation.
 */
class TripCancellationDependencies(
    val isTripCancelledByBackend: IsTripCancelledByBackend
)
