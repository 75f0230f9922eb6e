/*
 * Sealed trip states: booked (prebooked or ad hoc), idle, or in trip from before pickup through
 * after drop-off.
 */
package app.trip3

class TripStates2{
    sealed class TripState {
        sealed class Booked : TripState() {
            data object Prebooked : Booked()
            data object AdHoc : Booked()
        }
        data object Idle : TripState()
        sealed class InTrip : TripState() {
            data object BeforePickup : InTrip()
            data object Ride : InTrip()
            data object AfterDropOff : InTrip()
        }

    }
}
