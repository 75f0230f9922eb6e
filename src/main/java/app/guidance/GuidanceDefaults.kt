package app.guidance

import brarora.DynamicBraroRaKey

/**
 * The key of the guidance to the pickup (P12; not in the tree, written from its callers
 * `PickupProximityLambda` and `ErrorHandlingLambda`, which start and stop guidance under it).
 */
object GuidanceDefaults {
    val NoGuidanceKey = DynamicBraroRaKey()
}
