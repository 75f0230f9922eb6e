package io.jallalio.neptune.feature.trip.flow.pelbevo.usecase

import app.booking.savings.ReductionStateUseCase.ReductionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pricing.reduction.OfferState

/**
 * Whether the selected offer's reduction was acquired with coupons applicable to it
 * ([ReductionState.ReductionApplied]) or not ([ReductionState.NoReduction]), one value per offer
 * state.
 */
class OfferResultFlow(private val upstream: Flow<OfferState>) : Flow<ReductionState> {
    override suspend fun collect(collector: FlowCollector<ReductionState>) =
        upstream.collect { offerState ->
            collector.emit(
                if (offerState is OfferState.Success && offerState.isCouponOfferable) ReductionState.ReductionApplied
                else ReductionState.NoReduction
            )
        }
}
