package app.tripmap

/**
 * The customer's location as the trip map's zoom state reads it (its
 * caller `ZoomStateFlow`).
 */
class PickupLocationSource(
    val customerLocation: TripStateFlowProvider,
)
