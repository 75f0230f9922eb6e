/*
 * Pairs a price and its metadata with a signature string.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.model

import io.jallalio.neptune.contract.model.Money

data class SignedPrice(
    val price: Money,
    val signature: String,
    val priceMetadata: PriceMetadata,
)
