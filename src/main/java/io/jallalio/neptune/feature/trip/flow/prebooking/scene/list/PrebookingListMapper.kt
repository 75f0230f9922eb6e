package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import app.prebooking2.PrebookingViewData

class PrebookingListMapper(
    private val viewModel: PrebookingListViewModel,
) : (List<Prebooking>?, Boolean?) -> PrebookingListViewModel.ViewState {

    /**
     * A null list gives no items. A null allowedToPrebook counts as not allowed: every item can
     * request quotes and cancel. When allowed, only the trip in selectedTripId has cancel
     * disabled and is marked in the cancellation window.
     */
    override fun invoke(prebookings: List<Prebooking>?, allowedToPrebook: Boolean?) = PrebookingListViewModel.ViewState(
        prebookings = prebookings?.map { prebooking ->
            PrebookingViewData(
                tripId = prebooking.tripId,
                pickupDateTime = viewModel.temporalPhaseTimeHelper.phaseOf(prebooking.pickupTimeRange.start),
                originAddress = prebooking.origin,
                deliveryTimeRange = viewModel.dateTimeHelper.toZonedTimeRange(prebooking.deliveryTimeRange),
                destinationAddress = prebooking.destination,
                seats = prebooking.seatInfo.seats,
                effectivePrice = prebooking.effectivePrice,
                isCancelButtonVisible = allowedToPrebook != true || prebooking.tripId != viewModel.selectedTripId,
                // Only the prebooking whose cancellation is pending is excluded
                isCancelButtonEnabled = allowedToPrebook != true || prebooking.tripId != viewModel.selectedTripId,
                isCancelLoaderVisible = allowedToPrebook == true && prebooking.tripId == viewModel.selectedTripId,
                isWheelchairAccessSubtitleVisible = prebooking.seatInfo.wheelchairs > 0,
            )
        } ?: emptyList(),
    )
}
