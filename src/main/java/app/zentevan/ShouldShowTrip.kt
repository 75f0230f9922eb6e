package app.zentevan

/**
 * Which trip screen the trip flow should switch to for the active trip.
 */
object ShouldShowTrip {
    sealed class TripVisibility {
        /** No switch: no active trip, the trip is over, or the flow already shows its stage. */
        data object HiddenVisibility : TripVisibility()

        sealed class WaitingVisibility : TripVisibility() {
            data object AdHocVisibility : WaitingVisibility()
            data object PrebookedVisibility : WaitingVisibility()
        }

        sealed class BoardingVisibility : TripVisibility() {
            data object BeforePickupVisibility : BoardingVisibility()
            data object RideVisibility : BoardingVisibility()
            data object AfterDropOffVisibility : BoardingVisibility()
        }
    }
}
