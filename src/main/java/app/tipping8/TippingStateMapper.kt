/*
 * Decides the tipping state shown for a trip by checking its availability and, when allowed,
 * whether the tipping info belongs to that same trip.
 */
package app.tipping8

import app.tipping4.TippingAvailability
import app.tipping4.TippingState
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingInfo

/**
 * Combines the tipping availability of the current trip with its [TippingInfo];
 * tipping is only offered when both refer to the same trip.
 */
class TippingStateMapper(val owner: TippingInfoProvider) :
  suspend (TippingAvailability?, TippingInfo?) -> TippingState {

  var state: TippingAvailability? = null
  var info: TippingInfo? = null

  override suspend operator fun invoke(
    state: TippingAvailability?,
    info: TippingInfo?
  ): TippingState {
    this.state = state
    this.info = info
    // Null or not-allowed availability disables tipping whatever the info says.
    return when (state) {
      null -> TippingState.TippingDisabled
      is TippingAvailability.TippingNotAllowed -> TippingState.TippingDisabled
      is TippingAvailability.TippingAllowed -> when (info?.tripId == state.tripId) {
        // With matching trip ids the info kind decides, e.g. TippingAllowed(7) with
        // TippingPrepared for trip 7 gives TippingEnabled.
        true -> when (info) {
          is TippingInfo.TippingPrepared -> TippingState.TippingEnabled(info)
          is TippingInfo.TippingConsidered -> TippingState.TippingConsidered(info)
          is TippingInfo.Unrecognized -> TippingState.TippingDisabled
          null -> throw NoWhenBranchMatchedException()
        }
        // Info for a different trip, such as trip 8 against TippingAllowed(7), disables tipping.
        false -> TippingState.TippingDisabled
      }
    }
  }
}
