package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions

import app.pricing.viewdata.PricePartViewData
import io.jallalio.neptune.contract.model.Money
import pricing.reduction.PricePart

/**
 * The offer's price parts split for the price reductions rows: the offer price part (the first
 * part that is no discount) and the reductions (the discount parts, coupons clickable).
 */
internal class PriceInfo(
    val offerPrice: Money,
    val pricePart: PricePartViewData?,
    val reductions: List<PricePartViewData>,
)

/** Called only with a non-empty list. */
internal fun List<PricePart>.createPriceInfo(): PriceInfo {
    val pricePart = firstOrNull { !it.isDiscount }
    return PriceInfo(
        offerPrice = (pricePart ?: first()).price,
        pricePart = pricePart?.let { PricePartViewData(it, PricePartViewData.Style.Price) },
        reductions = filter { it.isDiscount }.map { reduction ->
            PricePartViewData(
                reduction,
                if (reduction.type is PricePart.PriceType.CouponType) PricePartViewData.Style.ReductionStyle.Clickable
                else PricePartViewData.Style.ReductionStyle.NotClickable,
            )
        },
    )
}
