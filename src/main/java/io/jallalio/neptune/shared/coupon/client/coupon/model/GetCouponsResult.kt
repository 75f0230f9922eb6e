/*
 * Does the same failure mapping as the offer variant, but for the plain coupon list. The from
 * function reports the throwable and returns Error, decoding a GetCouponsError body when it can.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

import io.jallalio.protos.coupon.app.v2.GetCouponsError
import logging.Logger
import retrofit2.HttpException

sealed class GetCouponsResult {
  data class Success(
    val coupons: List<Coupon>,
  ) : GetCouponsResult()

  data object Error : GetCouponsResult()

  companion object {
    fun from(throwable: Throwable): GetCouponsResult {
      val error =
        when (throwable) {
          is HttpException ->
            if (throwable.code() != 401 && throwable.code() != 403 && throwable.code() != 422) {
              try {
                throwable.response()?.errorBody()?.bytes()?.let { GetCouponsError.ADAPTER.decode(it) }
              } catch (bodyError: Throwable) {
                Logger.error(
                  bodyError,
                  "Error body is not accessible or can't be parsed into ${GetCouponsError::class}",
                )
                null
              }
            } else {
              null
            }
          else -> null
        }

      // Unlike the offer variant, the report omits the request, because from receives only the
      // throwable.
      Logger.report(
        throwable,
        "Failed to get coupons: error = ${error?.code} ${error?.message}",
      )

      return Error
    }
  }
}
