/*
 * Carries a single flag telling whether a price is the default one.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.model

data class PriceMetadata(
    val isDefaultPrice: Boolean
)
