/*
 * Models a service-area restriction: `of` maps a null area to Any and a non-null one to Single.
 */
package io.jallalio.neptune.shared.coupon.model

import service.area.ServiceArea

sealed interface CouponServiceArea {
    data object Any : CouponServiceArea

    data class Single(val serviceArea: ServiceArea) : CouponServiceArea

    companion object {
        fun of(serviceArea: ServiceArea?): CouponServiceArea =
            if (serviceArea == null) Any else Single(serviceArea)
    }
}
