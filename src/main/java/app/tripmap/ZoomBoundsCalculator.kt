/*
 * Combines five upstream values, as an RxJava Function5, into a zoom target paired with the lock
 * state that produced it. The lock state picks which points to frame. Locked by location finder
 * uses the van state to frame the customer with a stop or the destination, or the vehicle with the
 * delivery stop. Locked by vehicle frames origin, pickup stop and, when known, the vehicle. A
 * missing trip point, an unmatched state or an unavailable customer location yields a null target
 * and a log line.
 */
package app.tripmap

import app.trip.waypoints.LockState
import app.location4.LocationAvailability
import app.util3.Optional
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import logging.Logger
import io.reactivex.rxjava3.functions.Function5

/**
 * ZoomBoundsCalculator is responsible for generating the definite [ZoomTargetProvider.ZoomTarget] based on
 * the trip zoom state, the trip flow state, the trip info, the vehicle location and the customer location.
 */
class ZoomBoundsCalculator(private val zoomBounds: ZoomTargetProvider) : Function5<
        LockState,
        ZenteVanState,
        Optional<TripInfo>,
        Optional<Location>,
        LocationAvailability,
        Pair<LockState, ZoomTargetProvider.ZoomTarget?>> {

    override fun apply(
        _tripZoomState: LockState,
        zenteVanState: ZenteVanState,
        tripInfoOptional: Optional<TripInfo>,
        vehicleLocation: Optional<Location>,
        customerLocation: LocationAvailability
    ): Pair<LockState, ZoomTargetProvider.ZoomTarget?> {
        // When the optional holds no trip info, all four trip points below become null and the
        // incomplete-info branch runs.
        val tripInfo = tripInfoOptional.value
        val origin = tripInfo?.origin?.location
        val destination = tripInfo?.destination?.location
        val pickupStop = tripInfo?.pickupStop
        val deliveryStop = tripInfo?.deliveryStop
        var zoomTarget: ZoomTargetProvider.ZoomTarget? = null
        val currentVehiclePosition = vehicleLocation.value
        // All four trip points must be present. Without any one of them no target is computed,
        // even for branches that use only some of them.
        if (origin != null && destination != null && pickupStop != null && deliveryStop != null) {
            when (_tripZoomState) {
                is LockState.LockedByLocationFinder -> {
                    when (zenteVanState) {
                        is ZenteVanState.BoardingPass.BeforePickup -> {
                            // Frames the customer and the pickup stop's display location. With no
                            // customer fix, the target stays null and a warning is logged.
                            zoomTarget = if (customerLocation is LocationAvailability.Available) {
                                ZoomTargetProvider.ZoomTarget.ZoomBounds(
                                    listOf(
                                        customerLocation.location,
                                        pickupStop.displayLocation
                                    )
                                )
                            } else {
                                Logger.warn("Zoom bounds can't be determined due to CustomerLocation is not Available")
                                null
                            }
                        }
                        is ZenteVanState.BoardingPass.AfterDropOff -> {
                            // After drop-off, the frame spans the customer and the trip
                            // destination rather than the delivery stop.
                            zoomTarget = if (customerLocation is LocationAvailability.Available) {

                                ZoomTargetProvider.ZoomTarget.ZoomBounds(
                                    listOf(
                                        customerLocation.location,
                                        destination
                                    )
                                )
                            } else {
                                Logger.warn("Zoom bounds can't be determined due to CustomerLocation is not Available")
                                null
                            }
                        }
                        is ZenteVanState.BoardingPass.Ride -> {
                            // During the ride, a known vehicle position gives two-point bounds
                            // with the delivery stop. Without a vehicle position, the target is
                            // the delivery stop location alone.
                            zoomTarget =
                                if (currentVehiclePosition != null) {
                                    ZoomTargetProvider.ZoomTarget.ZoomBounds(
                                        listOf(
                                            deliveryStop.displayLocation,
                                            currentVehiclePosition
                                        )
                                    )
                                } else {
                                    ZoomTargetProvider.ZoomTarget.ZoomLocation(deliveryStop.displayLocation)
                                }
                        }
                        else -> {
                            // Any other van state leaves the target null, with only an info line
                            // logged.
                            Logger.info("$zenteVanState is irrelevant")
                        }
                    }
                }
                is LockState.LockedByVehicle -> {
                    // Starts from origin and pickup stop, and appends the vehicle as a third point
                    // when it is known, giving [origin, pickup, vehicle]. Both branches produce
                    // ZoomBounds, never a single location.
                    val listOfLocations = mutableListOf(origin, pickupStop.displayLocation)
                    zoomTarget = if (currentVehiclePosition != null) {
                        listOfLocations += currentVehiclePosition
                        ZoomTargetProvider.ZoomTarget.ZoomBounds(listOfLocations)
                    } else {
                        ZoomTargetProvider.ZoomTarget.ZoomBounds(listOfLocations)
                    }
                }
                else -> {
                    // Any other lock state leaves the target null.
                    Logger.warn("Zoom bounds can't be determined for tripZoomState = $_tripZoomState")
                }
            }
        } else {
            Logger.info(
                """
                    Can't evaluate incomplete info
                    | origin = $origin,
                    | destination = $destination,
                    | pickupStop = $pickupStop,
                    | deliveryStop = $deliveryStop
                """.trimIndent()
            )
            zoomTarget = null
        }
        // The input lock state is returned unchanged with the target, so consumers can tell which
        // state a null target belongs to.
        return _tripZoomState to zoomTarget
    }
}
