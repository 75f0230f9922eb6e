package app.pricing.viewdata

import pricing.reduction.PricePart

/**
 * One row of the trip price reductions: a price part with the style it is shown in. Coupon
 * reductions are clickable (they open the coupon selection); the offer price and other
 * reductions are not.
 */
data class PricePartViewData(
    val pricePart: PricePart,
    val style: Style,
) {
    sealed interface Style {
        data object Price : Style

        sealed interface ReductionStyle : Style {
            data object Clickable : ReductionStyle

            data object NotClickable : ReductionStyle
        }
    }
}
