package app.pricing

import kotlinx.coroutines.flow.MutableStateFlow
import pricing.reduction.CouponChoice

/**
 * couponChoice is a MutableStateFlow, so holders can also write it directly and skip the setters'
 * logging.
 */
interface CouponChoiceRepository {
    /**
     * Overwrites the default [CouponChoice] with the user's choice
     */
    fun setCouponChoice(couponChoice: CouponChoice)

    /**
     * Resets the user's choice to its default
     */
    fun resetCouponChoice()

    /**
     * Exposes the current selected state of [CouponChoice]
     */
    val couponChoice: MutableStateFlow<CouponChoice>
}
