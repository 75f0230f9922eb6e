package app.pickupstop

/**
 * Opens the pickup stop preview from the barrier-free stop warning (TripNavigator).
 */
interface BarrierFreeStopWarningCallback {
    fun onAction()
}
