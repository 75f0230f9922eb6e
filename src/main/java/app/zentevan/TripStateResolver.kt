/*
 * Holds a trip-states helper and a backend-cancellation check, and nests a sealed trip state
 * hierarchy: idle, on board before pickup, riding or after drop-off, or requested as prebooked or
 * ad hoc.
 */
package app.zentevan

import app.trip3.TripStates2
import app.tripcancellation.IsTripCancelledByBackend

class TripStateResolver(
    private val resolveIncompleteTripState: TripStates2,
    private val isTripCancelledByBackend: IsTripCancelledByBackend
) {
    sealed class TripState {

        data object Idle : TripState()

        sealed class OnBoard : TripState() {
            data object BeforePickup : OnBoard()
            data object Ride : OnBoard()
            data object AfterDropOff : OnBoard()
        }


        sealed class Requested : TripState() {
            data object Prebooked : Requested()
            data object AdHoc : Requested()
        }

    }

}
