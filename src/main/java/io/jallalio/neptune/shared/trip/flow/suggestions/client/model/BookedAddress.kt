/*
 * Holds one booked address; isFavorite defaults to false and both coordinates to 0.0.
 */
package io.jallalio.neptune.shared.trip.flow.suggestions.client.model

data class BookedAddress(
    val id: String,
    val isFavorite: Boolean = false,
    val primaryText: String,
    val secondaryText: String?,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
