/*
 * Holds the current coupon choice in one state flow that starts at AutoSelection. set overwrites
 * and logs the new choice, and reset restores AutoSelection. The getter returns that same mutable
 * flow, so callers can also write to it directly.
 */
package app.pricing

import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import pricing.reduction.CouponChoice

class CouponChoiceRepositoryImpl : CouponChoiceRepository {

    private val defaultCouponChoice: CouponChoice = CouponChoice.AutoSelection

    private val couponChoiceState = MutableStateFlow(defaultCouponChoice)

    override fun setCouponChoice(couponChoice: CouponChoice) {
        Logger.info("Setting new CouponChoice = $couponChoice")
        couponChoiceState.value = couponChoice
    }

    override fun resetCouponChoice() {
        Logger.info("Resetting CouponChoice to default $defaultCouponChoice")
        couponChoiceState.value = defaultCouponChoice
    }

    override val couponChoice: MutableStateFlow<CouponChoice>
        get() = couponChoiceState
}
