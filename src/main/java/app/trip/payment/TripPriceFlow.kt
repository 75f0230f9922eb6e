/*
 * Maps each offer state from the upstream flow to a TripPrice, one emission per upstream value.
 * Initial and Loading become TripPrice.Loading, and Success becomes Ready with its signed price
 * data and effective price.
 */
package app.trip.payment

import io.jallalio.neptune.feature.trip.payment.model.TripPrice
import pricing.reduction.OfferState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripPriceFlow(
  private val upstream: Flow<OfferState>,
  private val tripPriceProvider: GetTripPrice
) : Flow<TripPrice> {

  override suspend fun collect(collector: FlowCollector<TripPrice>) {
    upstream.collect(object : FlowCollector<OfferState> {
      override suspend fun emit(offerState: OfferState) {
        collector.emit(
          when (offerState) {
            is OfferState.Initial,
            is OfferState.Loading -> TripPrice.Loading
            is OfferState.Success -> {
              TripPrice.Ready(
                offerId = offerState.offerId,
                signedPriceData = offerState.signedPriceData,
                effectivePrice = offerState.effectivePrice
              )
            }
            is OfferState.Error -> {
              // An Error still yields Ready, priced at the offer price with no signed price data,
              // so a failed offer is priced rather than left Loading.
              TripPrice.Ready(
                offerId = offerState.offerId,
                signedPriceData = null,
                effectivePrice = offerState.offerPrice
              )
            }
          }
        )
      }
    })
  }
}
