/*
 * Marks a vehicle, by its label, as driven autonomously or manually.
 */
package app.trip.boarding

sealed class DriveMode {
    abstract val vehicleLabel: String
    data class Autonomous(override val vehicleLabel: String) : DriveMode()
    data class Manual(override val vehicleLabel: String) : DriveMode()
}
