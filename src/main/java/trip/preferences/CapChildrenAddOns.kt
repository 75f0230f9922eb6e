package trip.preferences

/**
 * Holds the ComputeChildrenAddOnsAvailable check that CapAdultsAndChildrenLambda uses to clear
 * children's add-ons.
 */
class CapChildrenAddOns(
    val computeChildrenAddOnsAvailable: ComputeChildrenAddOnsAvailable
)
