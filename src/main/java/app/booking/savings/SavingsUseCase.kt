/*
 * Defines the savings states, either none or an amount with a percentage, and keeps the
 * offer-reduction getter and dispatcher it is given.
 */
package app.booking.savings

import io.jallalio.neptune.contract.model.Money
import kotlinx.coroutines.CoroutineDispatcher
import app.pricing.offer.GetSelectedOfferReduction

class SavingsUseCase(
    val getSelectedOfferReduction: GetSelectedOfferReduction,
    val defaultDispatcher: CoroutineDispatcher,
) {

    sealed class SavingsState {
        data object NoSavings : SavingsState() {
            override fun toString(): String {
                return "No"
            }
        }

        data class Savings(val savingAmount: Money, val reductionPercentage: Int) : SavingsState() {
            /**
             * Overrides the data-class toString so the text starts with "Yes", matching the "No"
             * of NoSavings.
             */
            override fun toString(): String {
                return "Yes(savingAmount=$savingAmount, reductionPercentage=$reductionPercentage)"
            }
        }
    }
}
