/*
 * Builds a refreshed pick-up state from trip info, keeping the current state but replacing the
 * pick-up start minutes and the delivery time range.
 */
package io.jallalio.neptune.feature.trip.flow.waiting.state.scene

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo

internal suspend fun WaitingForTripCommitmentViewModel.updateViewState(tripInfo: TripInfo?, dallaTo: DallaTo?) = let {
    val pickUpState = pickUpState.value
    // Returns null when either input or the current state is missing.
    if (tripInfo == null || dallaTo == null || pickUpState == null) return@let null
    pickUpState.copy(
        pickUpStartInMin = pickUpEtaCalculator.computeMinutesUntilAdjustedPickupEta(tripInfo),
        deliveryTimeRange = tripInfo.deliveryTimeRange
    )
}
