package app.couponselection

/**
 * Opens the coupon selection for the trip's offer (TripNavigator).
 */
interface CouponSelectionCallback {
    fun onCouponSelection()
}
