/*
 * A trip price is either loading or ready with an offer id, optional signed price data and
 * effective price.
 */
package io.jallalio.neptune.feature.trip.payment.model

import io.jallalio.neptune.contract.model.Money

sealed class TripPrice {
    data object Loading : TripPrice()

    data class Ready(
        val offerId: String,
        val signedPriceData: String?,
        val effectivePrice: Money
    ) : TripPrice()
}
