/*
 * Turns a flow of offer states into reduction states by wrapping the downstream collector. Each
 * upstream value produces exactly one ReductionState, with no buffering or filtering here.
 */
package app.booking.savings

import app.booking.savings.ReductionStateUseCase.ReductionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pricing.reduction.OfferState

class ReductionStateFlow(
    private val source: Flow<OfferState>
) : Flow<ReductionState> {

    override suspend fun collect(collector: FlowCollector<ReductionState>) {
        source.collect(ReductionStateCollector(collector))
    }

    private class ReductionStateCollector(
        private val collector: FlowCollector<ReductionState>
    ) : FlowCollector<OfferState> {

        /**
         * Only a Success with isCouponOfferable true gives ReductionApplied. A Success without it,
         * and every other offer state, give NoReduction.
         */
        override suspend fun emit(value: OfferState) {
            collector.emit(
                if (value is OfferState.Success) {
                    if (value.isCouponOfferable) ReductionState.ReductionApplied else ReductionState.NoReduction
                } else {
                    ReductionState.NoReduction
                }
            )
        }
    }

}
