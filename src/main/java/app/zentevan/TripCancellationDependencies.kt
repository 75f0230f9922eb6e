/*
 * Holds one IsTripCancelledByBackend instance as a public read-only property.
 */
package app.zentevan

import app.tripcancellation.IsTripCancelledByBackend

class TripCancellationDependencies(
    val isTripCancelledByBackend: IsTripCancelledByBackend
)
