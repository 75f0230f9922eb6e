package app.init

import app.tipping7.TippingRepository
import app.trip.action.TripAction
import logging.Logger

/**
 * Driver tipping notification handler class
 *
 * @property driverTippingRepository (used to communicate with driver tipping repository)
 */
class DriverTippingNotificationHandler(
    private val driverTippingRepository: TippingRepository
) {

    /**
     * ON notification action
     *
     * @param action (notification action)
     */
    fun onNotificationAction(action: String) {
        // Only this exact, case-sensitive action string is handled; any other action, including an
        // empty one, is ignored without logging.
        if (action == "io.jallalio.quavoMexNotification.driverTipping") {
            Logger.i("Recognized driver tipping notification action, recording tipping required")
            driverTippingRepository.updateInvocationSource(TripAction.QuavoMexNotification)
        }
    }
}
