/*
 * Suspending function that takes no arguments and always returns the
 * GetCouponsForOfferResult.Error value.
 */
package app.coupon2

import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult

suspend fun couponsForOfferErrorLambda() = GetCouponsForOfferResult.Error
