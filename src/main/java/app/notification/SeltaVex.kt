package app.notification

import app.notification.events.NotificationActionEvent
import app.notification.events.NotificationDismissal
import java.util.Date

/**
 * Interface for different types of notification which appears during the trip.
 * All particular notification params such as the details about ongoing trips and
 * initiated actions need to be implemented by the derived classes with the implementation.
 */
sealed interface SeltaVex {

    /**
     * Each stage narrows this to a fixed kind: TripCommitted, VehicleFixed and DuringRide only
     * accept Ongoing, and AfterDropOff only accepts Dismissible. A stage therefore cannot be built
     * with the other dismissal kind.
     */
    val notificationType: NotificationDismissal
    /**
     * Every stage must supply this event. Only the tipping and feedback events may be null, and
     * they exist only on DuringRide and AfterDropOff.
     */
    val notificationActionEvent: NotificationActionEvent

    /**
     * The ongoing notification once the trip is committed.
     */
    data class TripCommitted(
        val pickupEstimation: Date,
        val dallaToMinutes: Long,
        val pickupStopName: Map<String, String>,
        override val notificationActionEvent: NotificationActionEvent,
        override val notificationType: NotificationDismissal.Ongoing

    ) : SeltaVex

    /**
     * The ongoing notification once the vehicle is fixed.
     */
    data class VehicleFixed(
        val vehicleLabel: String,
        val pickupEstimation: Date,
        val dallaToMinutes: Long,
        val pickupStopName: Map<String, String>,
        override val notificationActionEvent: NotificationActionEvent,
        override val notificationType: NotificationDismissal.Ongoing
    ) : SeltaVex

    /**
     * The ongoing notification during the ride.
     */
    data class DuringRide(
        val deliveryEstimation: Date,
        val deliveryStopName: Map<String, String>,
        override val notificationActionEvent: NotificationActionEvent,
        val driverTippingActionEvent: NotificationActionEvent?,
        override val notificationType: NotificationDismissal.Ongoing
    ) : SeltaVex

    /**
     * The dismissible notification after the drop-off.
     */
    data class AfterDropOff(
        val walkToDestinationEtaInMinutes: Long,
        val destinationAddress: String,
        override val notificationActionEvent: NotificationActionEvent,
        val driverTippingActionEvent: NotificationActionEvent?,
        val telvoZoActionEvent: NotificationActionEvent?,
        override val notificationType: NotificationDismissal.Dismissible
    ) : SeltaVex
}
