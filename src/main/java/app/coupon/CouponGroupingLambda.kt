/*
 * Turns the latest service-area list and coupon load state into a state for the coupon list.
 * Initial and Loading both become Loading, and Error becomes Error. A loaded list is grouped into
 * a map keyed by the area each coupon is valid in, and all coupons valid in any area share one
 * key.
 */
package app.coupon

import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea
import io.jallalio.neptune.shared.coupon.model.Coupons
import service.area.ServiceArea

internal class CouponGroupingLambda(private val interactor: CouponListInteractor) {
    operator fun invoke(
        serviceAreas: List<ServiceArea>,
        coupons: Coupons
    ): CouponListInteractor.CouponListState {
        return when (coupons) {
            is Coupons.Initial -> CouponListInteractor.CouponListState.Loading
            is Coupons.Loading -> CouponListInteractor.CouponListState.Loading
            is Coupons.Loaded -> {
                // groupBy keeps the repository's coupon order within each group. A Single coupon
                // whose uuid matches no entry in serviceAreas passes null from find into
                // CouponServiceArea.of, so its key depends on how that factory treats null.
                val couponsByServiceArea = coupons.coupons.groupBy { coupon ->
                    when (coupon.validity.serviceArea) {
                        is Coupon.Validity.ServiceArea.Any -> CouponServiceArea.Any
                        is Coupon.Validity.ServiceArea.Single -> serviceAreas
                            .find { serviceArea ->
                                serviceArea.uuid == (coupon.validity.serviceArea as Coupon.Validity.ServiceArea.Single).serviceAreaUuid
                            }
                            .run(CouponServiceArea.Companion::of)
                    }
                }
                CouponListInteractor.CouponListState.Loaded(couponsByServiceArea)
            }
            is Coupons.Error -> CouponListInteractor.CouponListState.Error
        }
    }
}
