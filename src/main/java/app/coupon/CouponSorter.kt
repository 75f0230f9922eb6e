/*
 * Sorts coupons for display at a given moment. The comparator first puts each coupon into one of
 * four priority buckets, then orders coupons within a bucket by a date that the bucket chooses.
 * sortedWith is stable, so coupons that compare equal keep their input order.
 */
package app.coupon

import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import java.time.LocalDateTime

class CouponSorter {

    /** Valid coupons first (soonest to end first), then not yet valid, expired and used-up ones. */
    operator fun invoke(coupons: List<Coupon>, at: LocalDateTime): List<Coupon> = coupons.sortedWith(CouponComparator(at))

    class CouponComparator(private val at: LocalDateTime) : Comparator<Coupon> {

        // The checks run in order, so a coupon whose usage count equals its maximum is exhausted
        // even when its period covers `at`. Both period bounds are inclusive. For example, when
        // `at` equals until, the coupon is still Valid, and when `at` is one second later it is
        // Expired.
        private fun priorityOf(coupon: Coupon): Priority = when {
            coupon.usagesCount == coupon.validity.usagesMax -> Priority.Priority4Exhausted
            at >= coupon.validity.period.from -> when (at <= coupon.validity.period.until) {
                true -> Priority.Priority1Valid
                false -> Priority.Priority3Expired
            }
            else -> Priority.Priority2Early
        }

        override fun compare(coupon1: Coupon, coupon2: Coupon): Int {
            val priority1 = priorityOf(coupon1)
            val priority2 = priorityOf(coupon2)
            return when (priority1 == priority2) {
                true -> priority1.order(coupon1, coupon2)
                // Enum compareTo uses declaration order, so the buckets sort as Valid, Early,
                // Expired, then Exhausted.
                false -> priority1 compareTo priority2
            }
        }

        private enum class Priority {
            /**
             * Ascending end date, so the coupon that ends soonest comes first.
             */
            Priority1Valid {
                override fun order(coupon1: Coupon, coupon2: Coupon) =
                    coupon1.validity.period.until compareTo coupon2.validity.period.until
            },
            /**
             * Ascending start date, so the coupon that becomes valid soonest comes first.
             */
            Priority2Early {
                override fun order(coupon1: Coupon, coupon2: Coupon) =
                    coupon1.validity.period.from compareTo coupon2.validity.period.from
            },
            Priority3Expired {
                override fun order(coupon1: Coupon, coupon2: Coupon) =
                    coupon1.validity.period.until compareTo coupon2.validity.period.until
            },
            Priority4Exhausted {
                override fun order(coupon1: Coupon, coupon2: Coupon) =
                    coupon1.validity.period.until compareTo coupon2.validity.period.until
            };

            abstract fun order(coupon1: Coupon, coupon2: Coupon): Int
        }
    }
}
