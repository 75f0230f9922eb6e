/*
 * Turns a decoded TripInfo message into the client TripInfo model field by field, passing nested
 * parts to mapper extensions. The SettingsReader supplies four feature flags that can override
 * what the message says: they can force prebooking, an autonomous driving system, fixed vehicles
 * or a made-up offered delivery window. Enums are mapped with when expressions. Required fields
 * are unwrapped with !!, so a message that lacks one makes the conversion throw rather than return
 * a partial object.
 */
package tripinfo

import app.config.SettingsReader
import app.tripinfo.mapper.toNamedLocation
import app.tripinfo.mapper.toPunctuality
import app.tripinfo.mapper.toStop
import app.tripinfo.mapper.toStopArea
import app.tripinfo.mapper.toTimeRangeOld
import flags.FeatureFlags
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.DrivingSystem
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.Schedule
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.Vehicle
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo
import java.time.temporal.ChronoUnit
import java.util.Date
import logging.Logger
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus as ClientExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo as ClientTripInfo

class TripInfoConverter(private val container: SettingsReader) : (TripInfo) -> ClientTripInfo {

    /**
     * Each call reads the flags afresh, so a changed setting applies from the next message on.
     * When forcePrebooked is on, isPrebooked is true whatever the message says.
     */
    override fun invoke(info: TripInfo): ClientTripInfo {

        val forcePrebooked = container.readValue(FeatureFlags.forcePrebooked)
        val continuousSupport = container.readValue(FeatureFlags.continuousSupport)
        val vehicle = container.readValue(FeatureFlags.forceFixedVehicle)
        val forceOfferedDeliveryTime = container.readValue(FeatureFlags.forceOfferedDeliveryTime)

        // seat_info, origin, destination, both time ranges and execution_status are required: a
        // null throws NullPointerException. adults and children are always 0.
        return ClientTripInfo(
            tripId = info.trip_id,
            serviceAreaUuid = info.service_area_uuid,
            seatInfo = with(info.seat_info!!) { SeatInfo(adults = 0, children = 0, seats = seats, childSeats = child_seats, boosterSeats = booster_seats, wheelchairs = wheelchairs) },
            origin = info.origin!!.toNamedLocation(),
            destination = info.destination!!.toNamedLocation(),
            pickupTimeRange = info.pickup_time_range!!.toTimeRangeOld("pickupTimeRange", info.trip_id),
            deliveryTimeRange = info.delivery_time_range!!.toTimeRangeOld("deliveryTimeRange", info.trip_id),
            offeredDeliveryTimeRange = if (forceOfferedDeliveryTime) {
                // The forced window starts from the delivery range's start, so that start must be
                // present. An offered range that was sent only supplies the window's length.
                val deliveryTimeRange = info.delivery_time_range!!
                val offeredDeliveryTimeRange = info.offered_delivery_time_range
                Logger.log("Forcing offered delivery start 5 minutes before the actual one for trip=${info.trip_id}")

                val start = deliveryTimeRange
                    .start!!.minus(5, ChronoUnit.MINUTES)
                // The end is the start plus the length in ms of the offered range that was sent,
                // which needs both its start and end, or the start plus 5 minutes if none was
                // sent. Example: delivery start 10:00 with an offered range of 10:05 to 10:20
                // gives 09:55 to 10:10, and with no offered range it gives 09:55 to 10:00.
                val end = offeredDeliveryTimeRange
                    ?.let { it.end!!.toEpochMilli() - it.start!!.toEpochMilli() }
                    ?.let { start.plusMillis(it) }
                    ?: start.plus(5, ChronoUnit.MINUTES)

                TimeRangeOld(Date.from(start), Date.from(end))
            } else {
                // Without the flag the offered range is optional and stays null when it is absent.
                info.offered_delivery_time_range?.toTimeRangeOld("offeredDeliveryTimeRange", info.trip_id)
            },
            executionStatus = when (info.execution_status!!) {
                // Any status not listed here also maps to Unrecognized through the else branch.
                ExecutionStatus.EXECUTION_STATUS_INVALID -> ClientExecutionStatus.Unrecognized
                ExecutionStatus.EXECUTION_STATUS_UNCOMMITTED -> ClientExecutionStatus.Uncommitted
                ExecutionStatus.EXECUTION_STATUS_COMMITTED -> ClientExecutionStatus.Committed
                ExecutionStatus.EXECUTION_STATUS_REJECTED -> ClientExecutionStatus.Rejected
                ExecutionStatus.EXECUTION_STATUS_PAYMENT_AUTHORIZATION_FAILED -> ClientExecutionStatus.PaymentAuthorizationFailed
                ExecutionStatus.EXECUTION_STATUS_CANCELLED -> ClientExecutionStatus.Cancelled
                ExecutionStatus.EXECUTION_STATUS_NO_SHOW -> ClientExecutionStatus.NoShow
                ExecutionStatus.EXECUTION_STATUS_ABORTED -> ClientExecutionStatus.Aborted
                ExecutionStatus.EXECUTION_STATUS_WALK_TO_PICKUP -> ClientExecutionStatus.WalkToPickup
                ExecutionStatus.EXECUTION_STATUS_BOARDED -> ClientExecutionStatus.Boarded
                ExecutionStatus.EXECUTION_STATUS_DELIVERED -> ClientExecutionStatus.Delivered
                else -> ClientExecutionStatus.Unrecognized
            },
            schedule = info.schedule?.let {
                // The schedule is optional, but when it is present its pickup and delivery
                // instants are both required.
                with(it) {
                    Schedule(
                        pickup = Date.from(pickup!!),
                        delivery = Date.from(delivery!!),
                        waypointsBeforePickup = waypoints_before_pickup,
                        pickupPunctuality = pickup_punctuality.toPunctuality(),
                        deliveryPunctuality = delivery_punctuality.toPunctuality()
                    )
                }
            },
            pickupStop = info.pickup_stop?.toStop(),
            deliveryStop = info.delivery_stop?.toStop(),
            vehicle = info.vehicle?.let {
                // The forceFixedVehicle flag marks every vehicle as fixed; otherwise the message's
                // fixed value is used.
                with(it) {
                    Vehicle(
                        id = id,
                        label = label,
                        isFixed = vehicle or fixed
                    )
                }
            },
            drivingSystem = if (continuousSupport) DrivingSystem.Autonomous else info.driving_system!!.let { system ->
                when (system) {
                    // This mapping runs only when continuousSupport is off, so driving_system must
                    // be present then. With the flag on it is never read and the result is always
                    // Autonomous.
                    io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem.DRIVING_SYSTEM_INVALID -> DrivingSystem.Unrecognized
                    io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem.DRIVING_SYSTEM_AUTONOMOUS -> DrivingSystem.Autonomous
                    io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem.DRIVING_SYSTEM_MANUAL -> DrivingSystem.Manual
                }
            },
            pickupStopArea = info.pickup_stop_area?.toStopArea(),
            deliveryStopArea = info.delivery_stop_area?.toStopArea(),
            isPrebooked = forcePrebooked or info.is_prebooked
        )
    }
}
