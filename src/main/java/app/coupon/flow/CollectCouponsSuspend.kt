package app.coupon.flow

import kotlinx.coroutines.flow.collect

/**
 * Collects offer ids and drops them; suspends until the upstream flow completes.
 */
suspend fun SelectedOfferDependencies.collectCoupons() =
    OfferIdFlow(getSelectedOfferReduction())
        .collect()
