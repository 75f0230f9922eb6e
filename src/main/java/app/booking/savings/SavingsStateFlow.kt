/*
 * Maps a flow of offer states into savings states by wrapping the downstream collector. It emits
 * one SavingsState per upstream value as that value arrives.
 */
package app.booking.savings

import app.booking.savings.SavingsUseCase.SavingsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pricing.reduction.OfferState
import pricing.reduction.PackagePromo

class SavingsStateFlow(
    private val source: Flow<OfferState>
) : Flow<SavingsState> {

    override suspend fun collect(collector: FlowCollector<SavingsState>) {
        source.collect(SavingsStateCollector(collector))
    }

    private class SavingsStateCollector(
        private val collector: FlowCollector<SavingsState>
    ) : FlowCollector<OfferState> {

        override suspend fun emit(value: OfferState) {
            // This is null for any non-Success state, and also for a Success whose packagePromo is
            // null.
            val reductionSuccessData: PackagePromo? =
                if (value is OfferState.Success) (value as? OfferState.Success)?.packagePromo else null
            // A present promo copies its saving amount and percentage into Savings; otherwise
            // NoSavings is emitted.
            collector.emit(
                if (reductionSuccessData != null) SavingsState.Savings(
                    reductionSuccessData.savingAmount,
                    reductionSuccessData.reductionPercentage
                ) else SavingsState.NoSavings
            )
        }

    }

}
