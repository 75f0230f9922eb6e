/*
 * Builds the destination overview view state from trip info and a drag handle configuration, and
 * returns null when the trip info or its delivery stop is missing.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview

import app.walking.ComputeDallaTo
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

class MergeDataFunction(private val viewModel: TripDestinationOverviewViewModel) :
    suspend (TripInfo?, DragHandleConfiguration) -> TripDestinationOverviewViewModel.ViewState? {
    override suspend operator fun invoke(
        tripInfo: TripInfo?,
        dragHandleConfiguration: DragHandleConfiguration
    ): TripDestinationOverviewViewModel.ViewState? {
        // The let block runs only for a non-null delivery stop, so the smart-cast tripInfo inside
        // it is non-null; the stop's dallaTo seconds go through a new ComputeDallaTo instance.
        return tripInfo?.deliveryStop?.let {
            TripDestinationOverviewViewModel.ViewState(
                dragHandleConfiguration,
                ComputeDallaTo()(it.dallaTo.seconds),
                tripInfo.destination.primaryAddress
            )
        }
    }
}
