package coupon.selection.lambdas;

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionFragment;

/**
 * The injection target the coupon base fragment requests from its component during attach.
 */
public interface CouponSelectionEntryPoint {

    void inject(CouponSelectionFragment fragment);
}
