package app.tripmap

/**
 * The customer's location as the trip map's zoom state reads it (P12; not in the tree, written from
 * its caller `ZoomStateFlow`).
 */
class PickupLocationSource(
    val customerLocation: TripStateFlowProvider,
)
