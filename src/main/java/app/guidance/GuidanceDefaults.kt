package app.guidance

import brarora.DynamicBraroRaKey

/**
 * The key of the guidance to the pickup (its callers
 * `PickupProximityLambda` and `ErrorHandlingLambda`, which start and stop guidance under it).
 */
object GuidanceDefaults {
    val NoGuidanceKey = DynamicBraroRaKey()
}
