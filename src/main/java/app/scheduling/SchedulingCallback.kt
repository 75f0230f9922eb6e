package app.scheduling

/**
 * Opens the scheduling screen to book a trip for later (TripNavigator).
 */
interface SchedulingCallback {
    fun openScheduling()
}
