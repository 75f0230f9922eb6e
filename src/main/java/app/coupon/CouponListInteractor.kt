/*
 * Exposes the coupon list as a flow built by combining the service-area cache state with the
 * repository's coupons. Each new emission from either source re-runs the grouping with the latest
 * value of both. combine emits nothing until both sources have emitted at least once.
 */
package app.coupon

import app.servicearea.cache.ServiceAreaCache
import coupondata.CouponRepository
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CouponListInteractor(
    private val serviceAreaRepository: ServiceAreaCache,
    private val couponRepository: CouponRepository
) {

    /** The customer's coupons grouped by the service area they are valid in. */
    operator fun invoke(): Flow<CouponListState> = combine(
        serviceAreaRepository.getServiceAreasState(),
        couponRepository.coupons,
        CouponGroupingLambda(this)::invoke,
    )

    /**
     * The states a subscriber renders. Loaded maps each area key to that area's coupons.
     */
    sealed class CouponListState {
        @Suppress("unused")
        data object Loading : CouponListState()
        data class Loaded(val coupons: Map<CouponServiceArea, List<Coupon>>) : CouponListState()
        @Suppress("unused")
        data object Error : CouponListState()
    }
}
