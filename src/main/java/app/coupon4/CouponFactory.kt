/*
 * Builds Coupon model instances for mock data from plain arguments, along with small helpers for
 * periods, discounts and day-time schedules. createCoupon turns a nullable area and passenger
 * count into their Any variants. createCouponWithoutDayTimes delegates to it with an empty
 * schedule. dayTimes runs a builder block against DayTimePeriodBuilder and converts the collected
 * day entries into DayTimePeriod values.
 */
package app.coupon4

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalUnit

/**
 * usages.first becomes remainingUsages and usages.second becomes maxUsages; for example, pairOf(2,
 * 5) gives 2 remaining usages out of 5.
 */
fun createCoupon(
    id: String,
    code: String,
    discount: Coupon.Discount,
    validFrom: LocalDateTime,
    validUntil: LocalDateTime,
    usages: Pair<Int, Int>,
    passengers: Int?,
    area: String?,
    dayTimes: List<Coupon.Validity.DayTimePeriod>
): Coupon {
    return Coupon(
        id = id,
        code = code,
        remainingUsages = usages.first,
        validity = Coupon.Validity(
            period = Coupon.Validity.Period(
                validFrom = validFrom,
                validUntil = validUntil,
            ),
            maxUsages = usages.second,
            serviceAreas = area?.let {
                // A non-null area limits the coupon to that single area, while null maps to
                // ServiceArea.Any.
                Coupon.Validity.ServiceArea.Single(area = it)
            } ?: Coupon.Validity.ServiceArea.Any,
            passengers = passengers?.let {
                // In the same way, a null passenger count maps to PassengerCount.Any instead of a
                // maximum.
                Coupon.Validity.PassengerCount.Max(max = it)
            } ?: Coupon.Validity.PassengerCount.Any,
            dayTimes = dayTimes
        ),
        discount = discount,
    )
}

fun createCouponWithoutDayTimes(
    id: String,
    code: String,
    discount: Coupon.Discount,
    validFrom: LocalDateTime,
    validUntil: LocalDateTime,
    usages: Pair<Int, Int>,
    passengers: Int?,
    area: String?,
): Coupon {
    return createCoupon(
        id = id,
        code = code,
        discount = discount,
        validFrom = validFrom,
        validUntil = validUntil,
        usages = usages,
        passengers = passengers,
        area = area,
        dayTimes = emptyList(),
    )
}

fun dayTimes(block: DayTimePeriodBuilder.() -> Unit): List<Coupon.Validity.DayTimePeriod> {
    val builder = DayTimePeriodBuilder()
    builder.block()

    // Entries keep the order in which the block added them. Every day's periods must be set, or
    // requireNotNull throws IllegalArgumentException. Start times go through LocalTime.parse, but
    // an end of "24:00", which LocalTime cannot parse, maps to EndOfDay.
    return builder.entries.map { (day, timePeriodBuilder) ->
        val periods = requireNotNull(timePeriodBuilder.periods) { "Unfinished ongoing time period!" }

        Coupon.Validity.DayTimePeriod(
            day = day,
            periods = periods.map { (start, end) ->
                Coupon.Validity.DayTimePeriod.TimePeriod(
                    start = Coupon.Validity.DayTimePeriod.LocalTime.Time(
                        localTime = LocalTime.parse(start)
                    ),
                    end = when (end) {
                        "24:00" -> Coupon.Validity.DayTimePeriod.LocalTime.EndOfDay
                        else -> Coupon.Validity.DayTimePeriod.LocalTime.Time(
                            localTime = LocalTime.parse(end)
                        )
                    }
                )
            }
        )
    }
}

/**
 * Pairs an amount with ChronoUnit.DAYS for plusPeriod and minusPeriod; daysOf(3) is 3 to DAYS.
 */
inline fun daysOf(int: Int) = int to ChronoUnit.DAYS


inline fun pairOf(a: Int, b: Int) = a to b

/**
 * Adds the paired amount in the paired unit, so now.plusPeriod(daysOf(3)) is three days later.
 */
inline fun LocalDateTime.plusPeriod(
    by: Pair<Int, TemporalUnit>
): LocalDateTime {
    val (amountToAdd: Int, temporal: TemporalUnit) = by

    return this.plus(
        amountToAdd.toLong(),
        temporal,
    )
}

/**
 * Works like plusPeriod but subtracts the amount.
 */
inline fun LocalDateTime.minusPeriod(
    by: Pair<Int, TemporalUnit>
): LocalDateTime {
    val (amountToSubtract: Int, temporal: TemporalUnit) = by

    return this.minus(
        amountToSubtract.toLong(),
        temporal,
    )
}

/**
 * The whole amount becomes a decimal string in EUR; absoluteDiscount(5) gives amount "5".
 */
inline fun absoluteDiscount(int: Int) =
    Coupon.Discount.Absolute(money = Money(amount = int.toString(), currency = "EUR"))

/**
 * Turns a whole percentage into a fraction: relativeDiscount(15) computes 15 / 100.0 and gives
 * 0.15.
 */
inline fun relativeDiscount(int: Int) =
    Coupon.Discount.Relative(percentageValue = (int / 100.0).toBigDecimal())
