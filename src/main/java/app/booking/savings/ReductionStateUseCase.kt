/*
 * Defines the two reduction states and keeps the offer-reduction getter and dispatcher it is
 * constructed with.
 */
package app.booking.savings

import kotlinx.coroutines.CoroutineDispatcher
import app.pricing.offer.GetSelectedOfferReduction

class ReductionStateUseCase(
    val getSelectedOfferReduction: GetSelectedOfferReduction,
    val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Sealed, so a when over ReductionState needs only these two cases, which print as "No" and
     * "Yes".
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
