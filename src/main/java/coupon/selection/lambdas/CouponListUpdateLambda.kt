package coupon.selection.lambdas

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel

/**
 * Stores the coupon list in the view model and updates its state.
 */
class CouponListUpdateLambda(private val viewModel: CouponSelectionViewModel) :
    suspend (List<Coupon>) -> Unit {

    override suspend fun invoke(couponList: List<Coupon>) {
        // The list is replaced, not merged, and the refresh runs only after the assignment.
        viewModel.coupons = couponList
        viewModel.updateCouponList()
    }
}
