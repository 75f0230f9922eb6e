package app.booking.savings

import kotlinx.coroutines.CoroutineDispatcher
import pricing.usecase.GetSelectedOfferReduction

class ReductionStateUseCase(
    private val getSelectedOfferReduction: GetSelectedOfferReduction,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Both states override toString, so logs show the short labels "No" and "Yes".
     */
    sealed class ReductionState {
        data object NoReduction : ReductionState() {
            override fun toString(): String {
                return "No"
            }
        }

        data object ReductionApplied : ReductionState() {
            override fun toString(): String {
                return "Yes"
            }
        }
    }
}
