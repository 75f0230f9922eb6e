/*
 * Stores the submitted code under the key "code" and saves the event as display state before
 * refreshing the coupon list, so the refresh sees both.
 */
package coupon.selection.lambdas

import app.redeem.RedeemCodeState
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel

class SubmitCouponCodeLambda(private val viewModel: CouponSelectionViewModel) :
    suspend (RedeemCodeState) -> Unit {

    override suspend fun invoke(event: RedeemCodeState) {
        viewModel.couponCodeStorage.store(event.redeemCodeViewData.code, "code")
        viewModel.redeemCodeDisplayState = event
        viewModel.updateCouponList()
    }
}
