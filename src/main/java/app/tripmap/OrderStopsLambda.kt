/*
 * Picks the bounds to zoom the map to while an order is being placed, based on the pickup mode and
 * the stop data computed for the trip.
 */
package app.tripmap

import app.map.items.MapZoomState
import app.trip.waypoints.PickupMode
import app.trip.waypoints.ServiceAreaState
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

internal class OrderStopsLambda(
    private val owner: TripMapUseCases,
) {
    suspend operator fun invoke(zenteVanState: ZenteVanState, tripMapState: PickupMode, zoomToBoundsDataForStops: TripBoundsCalculator.Result?, zoomToBoundsDataForServiceAreas: Unit): MapZoomState.ZoomToBounds? {

        val createZoomToBounds: CreateZoomToBounds = owner.createZoomToBounds
            // A null result or a null list counts as having no areas, because of the == true
            // comparison.
            val hasDeliveryAreas = zoomToBoundsDataForStops?.deliveryAreaLocations?.isNotEmpty() == true
            val hasPickupAreas = zoomToBoundsDataForStops?.pickupAreaLocations?.isNotEmpty() == true
            return when {
                // The explicit null check is needed so the next line can use the data without a
                // null check. In pickup-only mode the zoom covers the delivery areas. Any case
                // matching neither branch yields null.
                zenteVanState is ZenteVanState.Order && zoomToBoundsDataForStops != null && hasDeliveryAreas && tripMapState is PickupMode.PickupOnlyMode -> createZoomToBounds.create(
                    zoomToBoundsDataForStops.deliveryAreaLocations,
                    ServiceAreaState.DefaultServiceArea
                )

                zenteVanState is ZenteVanState.Order && zoomToBoundsDataForStops != null && hasPickupAreas && tripMapState is PickupMode.DropOffMode -> createZoomToBounds.create(
                    zoomToBoundsDataForStops.pickupAreaLocations,
                    ServiceAreaState.DefaultServiceArea
                )

                else -> null
            }
        }
    }
