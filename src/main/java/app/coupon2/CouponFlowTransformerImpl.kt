/*
 * Wraps coupon calls in debug behaviours read from settings: an optional artificial delay on all
 * four calls, plus a forced error and a cap on returned coupons for the two listing calls. Each
 * transform only builds a chain of lambdas and runs nothing. Settings are read when the transform
 * is called, not when the returned lambda runs, so a changed setting applies only to later
 * transforms.
 */
package app.coupon2

import app.config.SettingsReader
import app.coupon4.CouponLimit
import app.coupon4.CouponMockConfig
import app.coupon4.readCouponLimit
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsResult
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CouponFlowTransformerImpl(private val configProvider: SettingsReader) :
    CouponFlowTransformer {

    override fun transformAssignCouponWithOffer(
        call: suspend () -> AssignCouponWithOfferResult
    ): suspend () -> AssignCouponWithOfferResult{
        return delay(call)
    }

    override fun transformAssignCoupon(call: suspend () -> AssignCouponResult): suspend () -> AssignCouponResult{
        return delay(call)
    }

    override fun transformCustomerCoupons(
        call: suspend () -> GetCouponsResult
    ): suspend () -> GetCouponsResult {
        var newMock = call


        // Replacing the call if the force-error flag is enabled
        if(configProvider.readValue(CouponMockConfig.getCouponsForceError)){
            newMock = ::couponsErrorLambda
        }

        // Limiting the number of coupons if enabled
        val couponLimit = configProvider.readCouponLimit()
        // Order matters here. The limit wraps whatever the force-error step left, and the delay is
        // applied last. With a limit of 3, a Success holding 10 coupons comes back with the first
        // 3 after the delay, while an Error passes through untouched.
        if(couponLimit is CouponLimit.Limited){
            // oldMock captures the current call before newMock is reassigned; calling newMock
            // inside the new lambda would make it call itself endlessly.
            val oldMock = newMock
            newMock = {
                val result = oldMock()
                when(result){
                    is GetCouponsResult.Success ->{
                        result.copy(coupons = result.coupons.take(couponLimit.limit))
                    }
                    is GetCouponsResult.Error ->{
                        result
                    }
                }
            }
        }

        newMock = delay(newMock)

        return newMock
    }

    override fun transformCouponsForOffer(
        call: suspend () -> GetCouponsForOfferResult
    ): suspend () -> GetCouponsForOfferResult {
        var newMock = call


        // Replacing the call if the force-error flag is enabled
        if(configProvider.readValue(CouponMockConfig.getCouponsForOfferForceError)){
            newMock = ::couponsForOfferErrorLambda
        }

        // Limiting the number of coupons if enabled
        newMock = CouponMockConfig.applyCouponLimit(newMock,configProvider.readCouponLimit(), LimitOfferCouponsFactory)

        // For offers, the limit wrapping goes through applyCouponLimit with
        // LimitOfferCouponsFactory instead of an inline lambda; the delay is still added last, so
        // it waits before the whole chain runs.
        newMock = delay(newMock)

        return newMock
    }

    /**
     * A setting of zero or less returns call unchanged. A setting of 2 returns a lambda that
     * suspends for two seconds and then invokes call. The value is read once, at wrap time.
     */
    fun <T> delay(call: suspend () -> T): suspend () -> T{
        val apiDelayInSeconds = configProvider.readValue(CouponMockConfig.apiDelayInSeconds).takeIf { it > 0 }
            ?: return call

        return {
            kotlinx.coroutines.delay(apiDelayInSeconds.toDuration(DurationUnit.SECONDS))

            call()
        }
    }
}
