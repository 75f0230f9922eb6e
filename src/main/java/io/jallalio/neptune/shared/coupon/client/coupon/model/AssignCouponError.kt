/*
 * Lists the failure outcomes shared by both coupon-assignment flows; each case is a singleton that
 * implements the error type of both result hierarchies.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

sealed interface AssignCouponError : AssignCouponResult.Error, AssignCouponWithOfferResult.Error {
    data object CodeInvalid : AssignCouponError
    data object AssignLimitReached : AssignCouponError
    data object Expired : AssignCouponError
    data object AlreadyAssignedToOther : AssignCouponError
    data object AlreadyAssignedToSelf : AssignCouponError
    data object General : AssignCouponError
}
