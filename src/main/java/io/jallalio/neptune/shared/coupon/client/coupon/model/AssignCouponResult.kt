/*
 * Turns a failed coupon-assignment call into a typed result. When the throwable is an
 * HttpException, its error body is decoded as a protobuf error and the error's code is mapped onto
 * a shared AssignCouponError case. Anything that cannot be decoded falls back to General.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

import io.jallalio.protos.coupon.app.v2.AssignCouponError as AssignCouponErrorProto
import logging.Logger
import retrofit2.HttpException

sealed interface AssignCouponResult {
    data class Success(val coupon: Coupon) : AssignCouponResult
    sealed interface Error : AssignCouponResult

    companion object {
        /**
         * This never returns Success: every path ends in an AssignCouponError case.
         */
        fun from(assignCoupon: AssignCoupon, throwable: Throwable): AssignCouponResult {
            // Auth and validation failures carry no parsable error body
            val error = (throwable as? HttpException)
                ?.takeIf { it.code() !in listOf(401, 403, 422) }
                ?.run {
                    // A missing or unreadable body, or a failed decode, is logged and becomes null
                    // instead of being thrown.
                    runCatching {
                        response()
                            ?.errorBody()
                            ?.bytes()
                            ?.let(AssignCouponErrorProto.ADAPTER::decode)
                    }.onFailure { Logger.e(it, "Error body is not accessible or can't be parsed into ${AssignCouponErrorProto::class}") }.getOrNull()
                }

            Logger.report(throwable, "Failed to assign coupon: request = $assignCoupon, error = ${error?.code} ${error?.message}")

            // A null code covers non-HTTP throwables, 401/403/422, a missing body and a failed
            // decode. For example, a 404 whose body decodes to CODE_COUPON_EXPIRED yields Expired.
            return when (error?.code) {
                AssignCouponErrorProto.Code.CODE_COUPON_CODE_INVALID -> AssignCouponError.CodeInvalid
                AssignCouponErrorProto.Code.CODE_COUPON_ASSIGNMENT_LIMIT_REACHED -> AssignCouponError.AssignLimitReached
                AssignCouponErrorProto.Code.CODE_COUPON_EXPIRED -> AssignCouponError.Expired
                AssignCouponErrorProto.Code.CODE_COUPON_ALREADY_ASSIGNED_TO_OTHER -> AssignCouponError.AlreadyAssignedToOther
                AssignCouponErrorProto.Code.CODE_COUPON_ALREADY_ASSIGNED_TO_CUSTOMER -> AssignCouponError.AlreadyAssignedToSelf

                AssignCouponErrorProto.Code.CODE_INVALID, AssignCouponErrorProto.Code.CODE_GENERAL_ERROR, null -> AssignCouponError.General
            }
        }
    }
}
