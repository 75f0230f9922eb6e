package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import app.prebooking2.PrebookingViewData

class PrebookingListMapper(
    private val viewModel: PrebookingListViewModel,
) : (prebookings: List<Prebooking>?, allowedToPrebook: Boolean?) -> PrebookingListViewModel.PrebookingListState {

    /**
     * A null list gives no items. A null allowedToPrebook counts as not allowed: every item can
     * request quotes and cancel. When allowed, only the trip in bookingIdToCancel has cancel
     * disabled and is marked in the cancellation window.
     */
    override fun invoke(prebookings: List<Prebooking>?, allowedToPrebook: Boolean?) = PrebookingListViewModel.PrebookingListState(
        listItems = prebookings?.map { prebooking ->
            PrebookingViewData(
                tripId = prebooking.tripId,
                phase = viewModel.temporalPhaseService.phaseOf(prebooking.pickupTimeRange.start),
                origin = prebooking.origin,
                deliveryTimeRange = viewModel.zonedTimeRangeFactory.create(prebooking.deliveryTimeRange),
                destination = prebooking.destination,
                seats = prebooking.seatInfo.seats,
                price = prebooking.effectivePrice,
                canRequestQuotes = allowedToPrebook != true,
                // Only the prebooking whose cancellation is pending is excluded
                isCancelEnabled = allowedToPrebook != true || prebooking.tripId != viewModel.bookingIdToCancel,
                inCancellationWindow = allowedToPrebook == true && prebooking.tripId == viewModel.bookingIdToCancel,
                shouldDisplayWheelChair = prebooking.seatInfo.wheelchairs > 0,
            )
        } ?: emptyList(),
    )
}
