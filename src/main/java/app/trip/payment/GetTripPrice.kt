/*
 * Holds a GetSelectedOfferReduction and a default CoroutineDispatcher as public read-only
 * properties.
 */
package app.trip.payment

import app.pricing.offer.GetSelectedOfferReduction
import kotlinx.coroutines.CoroutineDispatcher

class GetTripPrice(
  val getSelectedOfferReduction: GetSelectedOfferReduction,
  val defaultDispatcher: CoroutineDispatcher
)
