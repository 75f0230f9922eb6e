/*
 * Holds one replacement address; secondaryText may be null and coordinates default to 0.0.
 */
package io.jallalio.neptune.shared.trip.flow.suggestions.client.model

data class SearchAddressReplacement(
    val id: String,
    val primaryText: String,
    val secondaryText: String?,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
