/*
 * Holds a DynamicBraroRaKey, trip id, location path and dallaToSeconds value.
 */
package brarora

import io.jallalio.neptune.contract.model.Location

data class DynamicBraroRaInfo(
    val key: DynamicBraroRaKey,
    val tripId: String,
    val path: List<Location>,
    val dallaToSeconds: Long
)
