/*
 * Turns a trip's offers into list items, built once per call to map() from the trip info, busy
 * flag and helpers captured at construction. Prebooked trips produce PickupEstimate.Prebooked
 * items with a departure phase, and AdHoc trips produce PickupEstimate.AdHoc items with a pickup
 * estimate in minutes. Both kinds share the same selection, enabled and separator rules. An AdHoc
 * trip whose display info hides offers produces no items; TripInfoCollector shows display texts
 * and an image for that same case.
 */
package app.trip.offers

import app.booking.state.PickupEstimate
import app.compose.runtime.toDate
import logging.Logger
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo

class OfferItemsMapper(
    private val tripInfo: RequestTripInfo,
    private val isBusy: Boolean,
    private val dependencies: OfferMappingDependencies
) {

    fun map(): List<PickupEstimate> {
        return when {
            // This check runs before any per-offer work, so hidden AdHoc offers are never mapped
            // or logged.
            tripInfo is RequestTripInfo.AdHoc && tripInfo.displayInfo.hideOffers -> {
                emptyList()
            }
            else -> {
                // This is -1 when the selected offer is not in the list, so no item is marked
                // selected.
                val selectedOfferIndex = tripInfo.offers.indexOf(tripInfo.selectedOffer)
                // For an empty offer list this is -1, and mapIndexed returns an empty list.
                val lastIndex = tripInfo.offers.lastIndex

                when (tripInfo) {
                    is RequestTripInfo.Prebooked -> {
                        tripInfo.offers.mapIndexed { index, offer ->
                            val currentIndex = index + 1
                            Logger.log("Create Prebooked item data for offer=$offer")

                            val isSelected = selectedOfferIndex == index
                            val isEnabled = !isBusy // Same criteria for AdHoc
                            // The separator after an item is hidden when that item is selected, is
                            // the last item, or sits right before the selected item. For example,
                            // with 4 offers and index 2 selected, only index 0 shows its
                            // separator.
                            val isVisible =
                                index != selectedOfferIndex && index < lastIndex && currentIndex != selectedOfferIndex

                            // The delivery range is converted through the date-time helper. The
                            // departure phase is resolved from the pickup range's start instant.
                            PickupEstimate.Prebooked(
                                offer = offer,
                                isSelected = isSelected,
                                isEnabled = isEnabled,
                                isSeparatorVisible = isVisible,
                                deliveryTimeRange = dependencies.dateTimeHelper.toZonedTimeRange(
                                    offer.deliveryTimeRange
                                ),
                                departureStart = dependencies.temporalPhaseTimeHelper.phaseOf(
                                    instant = offer.pickupTimeRange.start
                                )
                            )
                        }

                    }
                    is RequestTripInfo.AdHoc -> {
                        // This branch uses the same flag rules as the Prebooked branch. The
                        // difference is that the pickup start is converted to a Date and turned
                        // into an estimate of minutes.
                        tripInfo.offers.mapIndexed { index, offer ->
                            val currentIndex = index + 1

                            Logger.log("Create AdHoc item data for offer=$offer")

                            val isSelected = selectedOfferIndex == index
                            val isEnabled = !isBusy
                            val isVisible =
                                index != selectedOfferIndex && index < lastIndex && currentIndex != selectedOfferIndex

                            PickupEstimate.AdHoc(
                                offer = offer,
                                isSelected = isSelected,
                                isEnabled = isEnabled,
                                isSeparatorVisible = isVisible,
                                deliveryTimeRange = dependencies.dateTimeHelper.toZonedTimeRange(
                                    offer.deliveryTimeRange
                                ),
                                pickupEstimationMinutes = dependencies.computeTimeEstimation.estimate(
                                    pickupTime = offer.pickupTimeRange.start.toDate()
                                )
                            )
                        }

                    }
                }
            }
        }
    }
}
