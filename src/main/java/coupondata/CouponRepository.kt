package coupondata

import app.coupon2.CouponRemoteService
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCoupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsResult
import io.jallalio.neptune.shared.coupon.model.Coupons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The customer's coupons (the coupon wallet): loaded from the coupon backend on refresh, and
 * reloaded after a code has been assigned.
 */
class CouponRepository(
    private val couponRemoteService: CouponRemoteService,
    private val scope: CoroutineScope,
) {
    private val state = MutableStateFlow<Coupons>(Coupons.Initial)
    private var refreshJob: Job? = null

    val coupons: StateFlow<Coupons> = state.asStateFlow()

    fun reset() {
        refreshJob?.cancel()
        state.value = Coupons.Initial
    }

    fun refresh() {
        refreshJob?.cancel()
        state.value = Coupons.Loading
        refreshJob = scope.launch {
            state.value = when (val result = couponRemoteService.getCustomerCoupons()) {
                is GetCouponsResult.Success -> Coupons.Loaded(result.coupons)
                GetCouponsResult.Error -> Coupons.Error
            }
        }
    }

    /** Assigns the coupon of the code sent to the customer, and reloads the coupons once it is assigned. */
    suspend fun assignCoupon(request: AssignCoupon): AssignCouponResult =
        couponRemoteService.assignCoupon(request).also { if (it is AssignCouponResult.Success) refresh() }

    class AssignCouponException(val error: AssignCouponResult.Error) : Exception(error.toString())
}
