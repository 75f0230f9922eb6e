package app.trip.payment

import offerreduction.GetSelectedOfferReduction
import rj0.b0_2

/**
 * Constructed from the selected offer reduction source and a dispatcher supplied by the caller.
 */
class GetTripPrice(
  private val getSelectedOfferReduction: GetSelectedOfferReduction,
  private val defaultDispatcher: b0_2
)
