/*
 * Carries the id of the address a favorite toggle applies to.
 */
package io.jallalio.neptune.shared.trip.flow.suggestions.client.model

data class ToggleFavoriteRequest(
    val addressId: String,
)
