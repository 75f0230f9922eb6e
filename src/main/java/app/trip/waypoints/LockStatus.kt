/*
 * Lock display cases, where only Hidden carries no enabled flag.
 */
package app.trip.waypoints

sealed class LockStatus {
  data class Unlocked(val enabled: Boolean) : LockStatus()
  data class Locked(val enabled: Boolean) : LockStatus()
  data object Hidden : LockStatus()
}
