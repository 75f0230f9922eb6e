/*
 * Display cases for a trip: not fixed, fixed and locked, fixed and unlocked, or hidden. The fixed
 * cases also carry a vehicle label and waypoint progress.
 */
package app.trip.waypoints

sealed class TripDisplayState {

  /**
   * Defaults to null for Hidden, and every other subclass overrides it with a non-null id.
   */
  open val tripId: String?
    get() = null

  data class NotFixed(override val tripId: String, val enabled: Boolean) : TripDisplayState()
  data class FixedAndLocked(
    override val tripId: String,
    val vehicleLabel: String,
    val enabled: Boolean,
    val waypointsState: WaypointsState
  ) : TripDisplayState()

  data class FixedAndUnlocked(
    override val tripId: String,
    val vehicleLabel: String,
    val enabled: Boolean,
    val waypointsState: WaypointsState
  ) : TripDisplayState()

  data object Hidden : TripDisplayState()

  /**
   * The waypoint count is known only before pickup; Unknown covers every other case.
   */
  sealed class WaypointsState {

    data class BeforePickup(val amount: Int) : WaypointsState()

    data object Unknown : WaypointsState()
  }
}
