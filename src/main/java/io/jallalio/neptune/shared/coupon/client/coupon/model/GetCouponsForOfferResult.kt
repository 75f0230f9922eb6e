/*
 * Maps a failed coupons-for-offer call to the Error result after reporting it. Success pairs
 * coupons with the pickup window start. The from function always returns Error, and adds a decoded
 * error body to the report when one can be read.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

import io.jallalio.protos.coupon.app.v2.GetCouponsForOfferError
import java.time.Instant
import logging.Logger
import retrofit2.HttpException

sealed class GetCouponsForOfferResult {
  data class Success(
    val coupons: List<CouponWithRedeemability>,
    val startOfPickupWindow: Instant,
  ) : GetCouponsForOfferResult()

  data object Error : GetCouponsForOfferResult()

  companion object {
    fun from(
      getCouponsForOffer: GetCouponsForOffer,
      throwable: Throwable,
    ): GetCouponsForOfferResult {
      val error =
        when (throwable) {
          is HttpException ->
            if (throwable.code() != 401 && throwable.code() != 403 && throwable.code() != 422) {
              try {
                // A missing response or body yields null. A decode failure is logged and also
                // yields null, so the report below still runs.
                throwable.response()?.errorBody()?.bytes()?.let { GetCouponsForOfferError.ADAPTER.decode(it) }
              } catch (bodyError: Throwable) {
                Logger.error(
                  bodyError,
                  "Error body is not accessible or can't be parsed into ${GetCouponsForOfferError::class}",
                )
                null
              }
            } else {
              null
            }
          else -> null
        }

      Logger.report(
        throwable,
        "Failed to get coupons for offer: command = $getCouponsForOffer, error = ${error?.code} ${error?.message}",
      )

      return Error
    }
  }
}
