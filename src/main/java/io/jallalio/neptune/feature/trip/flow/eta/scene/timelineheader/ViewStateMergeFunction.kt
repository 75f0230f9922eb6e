/*
 * Builds the header view state from trip info, the boarding module result and whether the static
 * map is visible.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import app.trip.status.isBeforePickup
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetBoardingModuleUseCase

internal fun mergeData(
    data: TripInfo,
    rendezvousState: GetBoardingModuleUseCase.Result,
    isStaticMapVisible: Boolean,
): TripTimelineHeaderForActiveTripViewModel.ViewState? {
    // If either stop is missing, no state is produced.
    val pickupStop = data.pickupStop ?: return null
    val deliveryStop = data.deliveryStop ?: return null
    val isBeforePickup = data.executionStatus.isBeforePickup()
    // Example: a Hidden boarding result with the static map visible gives isDragHandleVisible true
    // and isTopModule false; any other boarding result makes both false.
    val isDragHandleVisible = rendezvousState is GetBoardingModuleUseCase.Result.Hidden
    val isTopModule = isDragHandleVisible && !isStaticMapVisible

    return TripTimelineHeaderForActiveTripViewModel.ViewState(
        isBeforePickup = isBeforePickup,
        pickupStopName = pickupStop.name,
        deliveryStopName = deliveryStop.name,
        isDragHandleVisible = isDragHandleVisible,
        isTopModule = isTopModule,
    )
}
