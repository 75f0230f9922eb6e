/*
 * Lock states as singletons, each with a locked flag: true for LockedByVehicle and
 * LockedByLocationFinder, false for Unlocked and NoLock, which prints as "None".
 */
package app.trip.waypoints

sealed class LockState(val locked: Boolean) {
    data object Unlocked : LockState(false) {
        override fun toString() = "Unlocked"
    }
    data object LockedByVehicle : LockState(true) {
        override fun toString() = "LockedByVehicle"
    }
    data object LockedByLocationFinder : LockState(true) {
        override fun toString() = "LockedByLocationFinder"
    }
    data object NoLock : LockState(false) {
        override fun toString() = "None"
    }
}
