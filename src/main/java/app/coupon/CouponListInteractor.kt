package app.coupon

import app.servicearea.cache.ServiceAreaCache
import coupons.CouponRepository
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea

class CouponListInteractor(
    private val serviceAreaRepository: ServiceAreaCache,
    private val couponRepository: CouponRepository
) {


    /**
     * Only Loaded carries data. Loading and Error are bare states, so an error reason is not
     * passed on.
     */
    sealed class CouponListState {
        @Suppress("unused")
        data object Loading : CouponListState()
        /**
         * As built by CouponGroupingLambda, only service areas that hold at least one coupon
         * appear as keys.
         */
        data class Loaded(val coupons: Map<CouponServiceArea, List<Coupon>>) : CouponListState()
        @Suppress("unused")
        data object Error : CouponListState()
    }
}
