/*
 * Builds the footer state only once both the trip info and the walking duration are present; the
 * footer view model combines those two flows through it and drops the null results.
 */
package io.jallalio.neptune.feature.trip.flow.waiting.state.scene

import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFooterViewModel.ViewState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo

/**
 * Derives the [WaitingForTripCommitmentFooterViewModel.ViewState] from the [TripInfo] and the [DallaTo];
 * yields null while either of them is missing.
 */
internal class ComputeFooterViewState(
    @Suppress("UNUSED") private val viewModel: WaitingForTripCommitmentFooterViewModel,
) :
    suspend (TripInfo?, DallaTo?) -> ViewState? {
    override suspend operator fun invoke(
        tripInfo: TripInfo?,
        dallaTo: DallaTo?,
    ): ViewState? {
        // The prebooked flag and the destination's primary address come from the trip info, while
        // the walking duration is passed through unchanged.
        return tripInfo
            ?.let { info ->
                dallaTo?.let { duration ->
                    ViewState(
                        isTripPrebooked = info.isPrebooked,
                        walkingToDestinationDuration = duration,
                        destinationAddress = info.destination.primaryAddress,
                    )
                }
            }
    }
}
