/*
 * Turns a failed coupon code assignment into the title and description string resources shown for
 * it. Only CouponRepository.AssignCouponException carries an error that can be matched. Five known
 * errors get their own texts, and every other case falls back to the general texts.
 */
package couponlogic

import app.redeemcode2.RedeemCodeErrorTexts
import coupondata.CouponRepository
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponError

/** The texts shown under the code field for a coupon code the backend refused. */
class TranslateAssignCouponError {
    operator fun invoke(error: Throwable): RedeemCodeErrorTexts =
        when ((error as? CouponRepository.AssignCouponException)?.error) {
            AssignCouponError.CodeInvalid -> RedeemCodeErrorTexts(
                R.string.couponAssign_error_codeInvalid_title, R.string.couponAssign_error_codeInvalid_description)
            AssignCouponError.Expired -> RedeemCodeErrorTexts(
                R.string.couponAssign_error_expired_title, R.string.couponAssign_error_expired_description)
            AssignCouponError.AssignLimitReached -> RedeemCodeErrorTexts(
                R.string.couponAssign_error_limitReached_title, R.string.couponAssign_error_limitReached_description)
            AssignCouponError.AlreadyAssignedToOther -> RedeemCodeErrorTexts(
                R.string.couponAssign_error_assignedToOther_title, R.string.couponAssign_error_assignedToOther_description)
            AssignCouponError.AlreadyAssignedToSelf -> RedeemCodeErrorTexts(
                R.string.couponAssign_error_assignedToSelf_title, R.string.couponAssign_error_assignedToSelf_description)
            else -> RedeemCodeErrorTexts(
                R.string.couponAssign_error_general_title, R.string.couponAssign_error_general_description)
        }
}
