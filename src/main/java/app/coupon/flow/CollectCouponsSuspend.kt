package app.coupon.flow

import kotlinx.coroutines.flow.first

/**
 * The applied coupon id of the selected offer: its first reduction state's coupon price part, or
 * null when it has none.
 */
suspend fun SelectedOfferDependencies.collectCoupons() =
    OfferIdFlow(getSelectedOfferReduction())
        .first()
