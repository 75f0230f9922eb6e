package app.trip.payment

import app.pricing.offer.GetSelectedOfferReduction
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Constructed from the selected offer reduction source and a dispatcher supplied by the caller.
 */
class GetTripPrice(
  private val getSelectedOfferReduction: GetSelectedOfferReduction,
  private val defaultDispatcher: CoroutineDispatcher
)
