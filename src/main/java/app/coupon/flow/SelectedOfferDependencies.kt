/*
 * Bundles the selected-offer reduction source and a dispatcher that the collectCoupons extension
 * draws on.
 */
package app.coupon.flow

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher
import app.pricing.offer.GetSelectedOfferReduction

class SelectedOfferDependencies @Inject constructor(
    val getSelectedOfferReduction: GetSelectedOfferReduction,
    val defaultDispatcher: DefaultDispatcher,
)
