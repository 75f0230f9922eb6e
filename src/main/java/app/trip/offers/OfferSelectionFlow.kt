/*
 * Turns a stream of RequestTripInfo values into TripWithPriorityOffers values, one for one and in
 * the same order. Each collection of this flow collects the upstream once, through a wrapping
 * collector that converts each value before passing it on to the downstream collector.
 */
package app.trip.offers

import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow that unifies request trip info into single model. */
class OfferSelectionFlow(
  private val upstream: Flow<RequestTripInfo>
) : Flow<TripOffersUseCase.TripWithPriorityOffers> {

  class TripWithPriorityOffersCollector(
    private val downstream: FlowCollector<TripOffersUseCase.TripWithPriorityOffers>,
  ) : FlowCollector<RequestTripInfo> {
    override suspend fun emit(value: RequestTripInfo) {
      // This is true only when the value is AdHoc and its hideOffers flag is true. Any other
      // value, or a null at either safe call, gives false.
      val isImprobable = (value as? RequestTripInfo.AdHoc)?.displayInfo?.hideOffers == true

      downstream.emit(
        TripOffersUseCase.TripWithPriorityOffers(
          tripId = value.tripRequest.tripId,
          offers = value.offers,
          expressOffers = value.expressOffers,
          autonomousOffer = value.autonomousOffer,
          wheelchairOffers = value.wheelchairOffers,
          isImprobable = isImprobable
        )
      )
    }
  }

  override suspend fun collect(collector: FlowCollector<TripOffersUseCase.TripWithPriorityOffers>) =
    upstream.collect(TripWithPriorityOffersCollector(collector))
}
