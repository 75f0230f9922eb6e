package app.activetrip

/**
 * The stage of the active trip as read from its trip info.
 */
object GetTripStage {
    sealed class Stage {
        data object None : Stage()

        /** Requested, not yet committed to a vehicle. */
        sealed class Waiting : Stage() {
            data object AdHoc : Waiting()
            data object Prebooked : Waiting()
        }

        /** Committed to a vehicle: on the way to the pickup, in the vehicle, or dropped off. */
        sealed class Boarding : Stage() {
            data object BeforePickup : Boarding()
            data object Ride : Boarding()
            data object AfterDropOff : Boarding()
        }
    }
}
