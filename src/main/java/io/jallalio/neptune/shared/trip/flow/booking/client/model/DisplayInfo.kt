/*
 * Groups booking display settings: an offer-hiding flag, texts keyed by string and an optional
 * image URL.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.model

data class DisplayInfo(
    val hideOffers: Boolean,
    val displayTexts: Map<String, DisplayText>,
    val imageUrl: String?
)
