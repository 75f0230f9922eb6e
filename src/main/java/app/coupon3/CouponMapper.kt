/*
 * Converts protobuf coupon messages into the client coupon model. The wrapper conversion calls the
 * coupon conversion, which uses the date-time and time-of-day helpers. Results are null when the
 * service area, passenger count or discount has no alternative set. Absent required submessages
 * such as validity, period bounds or the coupon itself throw through the not-null assertions.
 * Day-time entries with no day form are dropped instead of failing the coupon.
 */
package app.coupon3

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.CouponRedeemability
import io.jallalio.neptune.shared.coupon.client.coupon.model.CouponWithRedeemability
import io.jallalio.protos.coupon.app.v2.LocalDateTime
import io.jallalio.protos.coupon.app.v2.Coupon as ProtoCoupon
import io.jallalio.protos.coupon.app.v2.CouponWithRedeemability as ProtoCouponWithRedeemability

// A time of 24:00 marks the end of the day.
fun ProtoCoupon.Validity.LocalTime.toTimeOfDay(): Coupon.Validity.DayTimePeriod.LocalTime {
    // Hour 24 with minute 0 becomes EndOfDay because java.time.LocalTime.of rejects hour 24. A
    // value such as 24:30 still reaches LocalTime.of and throws DateTimeException.
    return if (hour == 24 && minute == 0) {
        Coupon.Validity.DayTimePeriod.LocalTime.EndOfDay
    } else {
        Coupon.Validity.DayTimePeriod.LocalTime.Time(java.time.LocalTime.of(hour, minute))
    }
}

fun ProtoCoupon.toNeptuneCoupon(): io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon? {
    val validity1 = validity!!.let { validity1 ->
        val serviceArea = when {
            // Any is checked first, so if both alternatives are set the coupon gets Any.
            validity1.any_service_area != null -> Coupon.Validity.ServiceArea.Any
            validity1.single_service_area != null -> Coupon.Validity.ServiceArea.Single(
                validity1.single_service_area!!.service_area_uuid
            )
            else -> null
        }
        // A null service area or passenger count falls through these nested lets to the elvis
        // return null after the validity block.
        serviceArea?.let { serviceArea1 ->
            val passengerCount = when {
                validity1.any_passenger_count != null -> Coupon.Validity.PassengerCount.Any
                validity1.max_passenger_count != null ->
                    Coupon.Validity.PassengerCount.Max(validity1.max_passenger_count!!.max)
                else -> null
            }
            passengerCount?.let { passengerCount1 ->
                Coupon.Validity(
                    period = validity1.period!!.let { period ->
                        Coupon.Validity.Period(
                            from = period.from!!.toNeptuneDateTime(),
                            until = period.until!!.toNeptuneDateTime()
                        )
                    },
                    usagesMax = validity1.usages_max,
                    serviceArea = serviceArea1,
                    passengerCount = passengerCount1,
                    dayTimes = validity1.day_times.mapNotNull { dayTimePeriod ->
                        val day = when {
                            // The days_of_week range wins over a single day_of_week. Values use
                            // ISO numbering, so from=1 and until=5 give MONDAY to FRIDAY.
                            // DayOfWeek.of throws for anything outside 1 to 7.
                            dayTimePeriod.days_of_week != null ->
                                Coupon.Validity.DayTimePeriod.Day.DaysPeriod(
                                    java.time.DayOfWeek.of(dayTimePeriod.days_of_week!!.from),
                                    java.time.DayOfWeek.of(dayTimePeriod.days_of_week!!.until)
                                )
                            dayTimePeriod.day_of_week != null ->
                                Coupon.Validity.DayTimePeriod.Day.DayOfWeek(
                                    java.time.DayOfWeek.of(dayTimePeriod.day_of_week!!)
                                )
                            else -> null
                        }
                        // mapNotNull drops an entry with neither day form, so the coupon keeps its
                        // other day-time periods.
                        day?.let {
                            Coupon.Validity.DayTimePeriod(
                                day,
                                dayTimePeriod.time_periods.map { timePeriod ->
                                    Coupon.Validity.DayTimePeriod.TimePeriod(
                                        from = timePeriod.from!!.toTimeOfDay(),
                                        until = timePeriod.until!!.toTimeOfDay()
                                    )
                                }
                            )
                        }
                    },
                )
            }
        }
    } ?: return null

    val discount = when {
        // A relative discount is checked before an absolute one, and its percent is turned into a
        // BigDecimal.
        relative_discount != null ->
            Coupon.Discount.Relative(relative_discount!!.percent.toBigDecimal())
        absolute_discount != null ->
            Coupon.Discount.Absolute(absolute_discount!!.amount!!.let { amount -> Money(amount.amount, amount.currency) })
        else -> null
    } ?: return null

    return Coupon(
        id = id,
        code = code,
        usagesCount = usages_count,
        validity = validity1,
        discount = discount
    )
}

fun ProtoCouponWithRedeemability.toNeptuneCouponWithRedeemability(): io.jallalio.neptune.shared.coupon.client.coupon.model.CouponWithRedeemability? {
    // If the inner coupon cannot be mapped, the whole result is null.
    val coupon1 = coupon!!.toNeptuneCoupon() ?: return null
    val notRedeemableCoupon = not_redeemable_coupon
    // Redeemable takes priority. Otherwise the first reason set, in the order listed, is chosen.
    // No recognised reason, or neither branch set, yields Other.
    val isRedeemable = when {
        redeemable_coupon != null -> CouponRedeemability.Redeemable
        notRedeemableCoupon != null -> when {
            notRedeemableCoupon.not_yet_valid != null -> CouponRedeemability.NotRedeemable.NotYetValid
            notRedeemableCoupon.out_of_day_time_periods != null -> CouponRedeemability.NotRedeemable.OutOfDayTimePeriods
            notRedeemableCoupon.too_many_passengers != null -> CouponRedeemability.NotRedeemable.TooManyPassengers
            notRedeemableCoupon.service_area_mismatch != null -> CouponRedeemability.NotRedeemable.ServiceAreaMismatch
            else -> CouponRedeemability.NotRedeemable.Other
        }
        else -> CouponRedeemability.NotRedeemable.Other
    }
    return CouponWithRedeemability(
        coupon = coupon1,
        redeemability = isRedeemable
    )
}

fun LocalDateTime.toNeptuneDateTime(): java.time.LocalDateTime {
    // Only year through minute are copied, so the result always has zero seconds. Out-of-range
    // fields such as month 13 make LocalDateTime.of throw.
    return java.time.LocalDateTime.of(year, month, day, hour, minute)
}
