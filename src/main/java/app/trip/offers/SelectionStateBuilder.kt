/*
 * Acts as the combine transform behind OfferSelector.selectorState. For each pair, it refreshes
 * the selector's four cached selections against the request's lists. It then picks the cached
 * selection for the current vehicle type and pushes it to the repository when it differs from the
 * request's selectedOffer. Finally it returns a state built from the cached selections. All four
 * reselections pass the same selectedOffer, so it sticks only in the category whose list contains
 * it.
 */
package app.trip.offers

import app.booking.VehicleType
import app.trip.offers.OfferSelector.Companion.reselectOffer
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo

class SelectionStateBuilder(
  private val selector: OfferSelector
) : suspend (VehicleType, RequestTripInfo) -> OfferSelector.OfferSelectionState {
  override suspend fun invoke(
    offerSelectionType: VehicleType,
    requestTripInfo: RequestTripInfo
  ): OfferSelector.OfferSelectionState {
    // The single optional autonomous offer becomes a list of zero or one element. This lets it go
    // through reselectOffer and into the state like the other categories.
    val autonomousOffers = listOfNotNull(requestTripInfo.autonomousOffer)
    // All four reselections must run before selectOffer is read below. Otherwise the value chosen
    // would be the previous emission's cache.
    reselectOffer(
      selectedOffer = requestTripInfo.selectedOffer,
      lastOffer = selector.lastOffer,
      offers = requestTripInfo.offers
    ) { newOffer ->
      selector.lastOffer = newOffer
    }
    reselectOffer(
      selectedOffer = requestTripInfo.selectedOffer,
      lastOffer = selector.lastExpressOffer,
      offers = requestTripInfo.expressOffers
    ) { newOffer ->
      selector.lastExpressOffer = newOffer
    }
    reselectOffer(
      selectedOffer = requestTripInfo.selectedOffer,
      lastOffer = selector.lastAutonomousOffer,
      offers = autonomousOffers
    ) { newOffer ->
      selector.lastAutonomousOffer = newOffer
    }
    reselectOffer(
      selectedOffer = requestTripInfo.selectedOffer,
      lastOffer = selector.lastWheelchairOffer,
      offers = requestTripInfo.wheelchairOffers
    ) { newOffer ->
      selector.lastWheelchairOffer = newOffer
    }

    // Pick the cached offer for the current offer selection type
    val selectOffer = when (offerSelectionType) {
      is VehicleType.Classic -> selector.lastOffer
      is VehicleType.Express -> selector.lastExpressOffer
      is VehicleType.Autonomous -> selector.lastAutonomousOffer
      is VehicleType.WheelchairAccessible -> selector.lastWheelchairOffer
    }

    // Propagate the cached offer upstream
    if (requestTripInfo.selectedOffer != selectOffer) {
      // Example: the request selects A, the tab is Express and lastExpressOffer is E, so E is
      // sent. If both the cached and the requested selections are null, nothing is sent.
      if (selectOffer != null) {
        selector.zalroNorRepository.selectOffer(selectOffer)
      } else if (requestTripInfo.selectedOffer != null) {
        // This clears the repository's selection only when the chosen category has no cached offer
        // but the request still carries one.
        selector.zalroNorRepository.selectOffer(null)
      }
    }

    // The selections here come from the cache, not from requestTripInfo.selectedOffer. They can
    // therefore differ from the request when the push above has just run.
    return when (requestTripInfo) {
      is RequestTripInfo.AdHoc -> {
        OfferSelector.OfferSelectionState.AdHoc(
          selectedOffer = selector.lastOffer,
          selectedExpressOffer = selector.lastExpressOffer,
          selectedAutonomousOffer = selector.lastAutonomousOffer,
          selectedWheelchairOffer = selector.lastWheelchairOffer,
          offers = requestTripInfo.offers,
          expressOffers = requestTripInfo.expressOffers,
          autonomousOffers = autonomousOffers,
          wheelchairOffers = requestTripInfo.wheelchairOffers,
          offerSelectionType = offerSelectionType,
          displayInfo = requestTripInfo.displayInfo
        )
      }

      is RequestTripInfo.Prebooked -> {
        OfferSelector.OfferSelectionState.Prebooked(
          selectedOffer = selector.lastOffer,
          selectedExpressOffer = selector.lastExpressOffer,
          selectedAutonomousOffer = selector.lastAutonomousOffer,
          selectedWheelchairOffer = selector.lastWheelchairOffer,
          offers = requestTripInfo.offers,
          expressOffers = requestTripInfo.expressOffers,
          autonomousOffers = autonomousOffers,
          wheelchairOffers = requestTripInfo.wheelchairOffers,
          offerSelectionType = offerSelectionType
        )
      }
    }
  }
}
