/*
 * Turns the trip-flow state, trip info, customer location availability and vehicle location into
 * zoom bounds for the boarding-pass phases. All trip fields are read first; if any is missing, the
 * call logs them and yields an empty Optional. Otherwise each boarding-pass sub-state picks its
 * points. Every result carries an InitialZoomKey of state and trip id, which
 * ZoomBoundsUsabilityFilter compares to decide whether a value is new. States outside boarding
 * pass also yield an empty Optional.
 */
package app.tripmap

import io.reactivex.rxjava3.functions.Function4
import app.location4.LocationAvailability
import logging.Logger
import app.util3.Optional
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

/**
 * Computes the zoom bounds for the boarding pass states of the Trip Flow.
 * The end-user will be shown zoomed-on bounds covering the ride according to the boarding pass data.
 */
class BoardingPassCombiner(private val flowDependencies: ZoomBoundsProvider) :
    Function4<ZenteVanState, Optional<TripInfo>, LocationAvailability, Optional<Location>, Optional<ZoomBoundsProvider.ZoomState?>> {
    override fun apply(
        zenteVanState: ZenteVanState,
        tripInfoOptional: Optional<TripInfo>,
        customerLocation: LocationAvailability,
        vehicleLocation: Optional<Location>
    ): Optional<ZoomBoundsProvider.ZoomState?> {

        // When the trip info Optional is empty, every one of these is null, so an absent trip
        // falls into the incomplete-info branch.
        val tripId = tripInfoOptional.value?.tripId
        val origin = tripInfoOptional.value?.origin?.location
        val destination = tripInfoOptional.value?.destination?.location
        val pickupStop = tripInfoOptional.value?.pickupStop
        val deliveryStop = tripInfoOptional.value?.deliveryStop
        val currentVehicleLocation = vehicleLocation.value

        return when {

            // validate input
            tripId == null ||
                origin == null ||
                destination == null ||
                pickupStop == null ||
                deliveryStop == null -> {
                Logger.log(
                    """
                    Can't evaluate incomplete info
                    | tripId = $tripId,
                    | origin = $origin,
                    | destination = $destination,
                    | pickupStop = $pickupStop,
                    | deliveryStop = $deliveryStop
                """.trimIndent()
                )

                // An Optional holding null marks that there is no zoom result, instead of raising
                // an error.
                Optional(null)
            }

            else -> {

                // The key is built from the state and the trip id. For example, a move from
                // BeforePickup to Ride on the same trip changes the key, while repeated inputs in
                // Ride reuse the same pair.
                val initialZoomKey = ZoomBoundsProvider.InitialZoomKey(zenteVanState, tripId)

                when {
                    // Before pickup the bounds span the customer and the pickup stop; when the
                    // customer's location is not Available, the trip origin stands in for it.
                    zenteVanState is ZenteVanState.BoardingPass.BeforePickup -> {
                        Optional(
                            if (customerLocation is LocationAvailability.Available) {
                                ZoomBoundsProvider.ZoomState.ZoomBounds(
                                    initialZoomKey = initialZoomKey,
                                    bounds = listOf(customerLocation.location, pickupStop.displayLocation)
                                )
                            } else {
                                // solve edge case - was not possible to determine customer's location
                                ZoomBoundsProvider.ZoomState.ZoomBounds(
                                    initialZoomKey = initialZoomKey,
                                    bounds = listOf(origin, pickupStop.displayLocation)
                                )
                            }
                        )
                    }

                    zenteVanState is ZenteVanState.BoardingPass.Ride -> {
                        // In Ride the delivery stop and destination are always included; a known
                        // vehicle location is appended as a third point, otherwise the list keeps
                        // two.
                        val locations = listOf(deliveryStop.displayLocation, destination)

                        Optional(
                            if (currentVehicleLocation != null) {
                                ZoomBoundsProvider.ZoomState.ZoomBounds(
                                    initialZoomKey = initialZoomKey,
                                    // add also vehicle location if available
                                    bounds = locations + currentVehicleLocation
                                )
                            } else {
                                ZoomBoundsProvider.ZoomState.ZoomBounds(
                                    initialZoomKey = initialZoomKey,
                                    bounds = locations
                                )
                            }
                        )
                    }

                    // After drop-off the bounds reuse the Ride points without the vehicle.
                    zenteVanState is ZenteVanState.BoardingPass.AfterDropOff -> {
                        Optional(
                            ZoomBoundsProvider.ZoomState.ZoomBounds(
                                initialZoomKey = initialZoomKey,
                                bounds = listOf(deliveryStop.displayLocation, destination)
                            )
                        )
                    }

                    else -> {
                        // Other states are irrelevant for boarding pass.
                        Logger.log("$zenteVanState is irrelevant")
                        Optional(null)
                    }
                }
            }
        }
    }
}
