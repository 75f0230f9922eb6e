/*
 * Turns a failed coupon-with-offer assignment into a typed result in the same way as
 * AssignCouponResult, but it decodes the AssignCouponWithOfferError proto instead. Its error codes
 * map onto the shared AssignCouponError cases, so both flows surface the same failures to callers.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

import io.jallalio.protos.coupon.app.v2.AssignCouponWithOfferError
import logging.Logger
import retrofit2.HttpException

sealed interface AssignCouponWithOfferResult {
    /**
     * Unlike AssignCouponResult.Error, this is not sealed, so it can be implemented outside this
     * module; AssignCouponError is the only implementation shown.
     */
    interface Error : AssignCouponWithOfferResult

    data class Success(val coupon: CouponWithRedeemability) : AssignCouponWithOfferResult

    companion object {
        fun from(assignCouponWithOffer: AssignCouponWithOffer, throwable: Throwable): AssignCouponWithOfferResult {
            // Auth and validation failures carry no parsable error body
            val error = (throwable as? HttpException)
                ?.takeIf { it.code() !in listOf(401, 403, 422) }
                ?.run {
                    // Any exception while reading or decoding the body is logged and becomes null,
                    // which sends the mapping below to General.
                    runCatching {
                        response()
                            ?.errorBody()
                            ?.bytes()
                            ?.let(AssignCouponWithOfferError.ADAPTER::decode)
                    }.onFailure { Logger.e(it, "Error body is not accessible or can't be parsed into ${AssignCouponWithOfferError::class}") }.getOrNull()
                }

            // Reported for every failure, including those with no decoded error, which appear in
            // the message as "null null".
            Logger.report(throwable, "Failed to assign coupon with offer: request = $assignCouponWithOffer, error = ${error?.code} ${error?.message}")

            return when (error?.code) {
                AssignCouponWithOfferError.Code.CODE_COUPON_CODE_INVALID -> AssignCouponError.CodeInvalid
                AssignCouponWithOfferError.Code.CODE_COUPON_ASSIGNMENT_LIMIT_REACHED -> AssignCouponError.AssignLimitReached
                AssignCouponWithOfferError.Code.CODE_COUPON_EXPIRED -> AssignCouponError.Expired
                AssignCouponWithOfferError.Code.CODE_COUPON_ALREADY_ASSIGNED_TO_OTHER -> AssignCouponError.AlreadyAssignedToOther
                AssignCouponWithOfferError.Code.CODE_COUPON_ALREADY_ASSIGNED_TO_CUSTOMER -> AssignCouponError.AlreadyAssignedToSelf

                AssignCouponWithOfferError.Code.CODE_INVALID, AssignCouponWithOfferError.Code.CODE_GENERAL_ERROR, null -> AssignCouponError.General
            }
        }
    }
}
