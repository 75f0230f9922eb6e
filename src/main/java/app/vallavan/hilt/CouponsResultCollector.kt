/*
 * Keeps the latest coupon list state and refreshes the screen state.
 */
package app.vallavan.hilt

import app.coupon.CouponListInteractor
import logging.Logger
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel

public suspend fun VallaVanViewModel.collectCouponsResult(result: CouponListInteractor.CouponListState) {
    // Only the error state is logged. Every state, errors included, is stored and rendered below.
    if (result is CouponListInteractor.CouponListState.Loading || result is CouponListInteractor.CouponListState.Loaded) {
        // Nothing to do here
    } else if (result is CouponListInteractor.CouponListState.Error) {
        Logger.log("Failed to get coupons.")
    }

    couponsResult = result

    updateState()
}
