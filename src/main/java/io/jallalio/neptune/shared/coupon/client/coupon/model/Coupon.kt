/*
 * Immutable data model of a coupon: its identity, how often it has been used, the conditions under
 * which it applies, and the discount it grants. Validity combines a date-time window, a usage cap,
 * restrictions on service area and passenger count, and weekly day and time windows. Sealed
 * interfaces encode the either-or choices, so a `when` over them must cover every case.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

import io.jallalio.neptune.contract.model.Money
import java.math.BigDecimal
import java.time.LocalDateTime

data class Coupon(
    val id: String,
    val code: String,
    val usagesCount: Int,
    val validity: Validity,
    val discount: Discount,
) {
    data class Validity(
        val period: Period,
        val usagesMax: Int,
        val serviceArea: ServiceArea,
        val passengerCount: PassengerCount,
        val dayTimes: List<DayTimePeriod>,
    ) {
        data class Period(val from: LocalDateTime, val until: LocalDateTime)

        /**
         * The restriction is either one service area given by its UUID string or no restriction at
         * all.
         */
        sealed interface ServiceArea {
            data class Single(val serviceAreaUuid: String) : ServiceArea
            data object Any : ServiceArea
        }

        sealed interface PassengerCount {
            data class Max(val max: Int) : PassengerCount
            data object Any : PassengerCount
        }

        data class DayTimePeriod(
            val day: Day,
            val timePeriods: List<TimePeriod>,
        ) {
            sealed interface Day {
                data class DayOfWeek(val dayOfWeek: java.time.DayOfWeek) : Day
                data class DaysPeriod(val from: java.time.DayOfWeek, val until: java.time.DayOfWeek) : Day
            }

            /**
             * Inside this scope, `LocalTime` shadows `java.time.LocalTime`, which is why the
             * java.time types are written fully qualified; `EndOfDay` is a marker kept apart from
             * any concrete `Time`.
             */
            sealed interface LocalTime {
                data object EndOfDay : LocalTime
                data class Time(val time: java.time.LocalTime) : LocalTime
            }

            data class TimePeriod(
                val from: LocalTime,
                val until: LocalTime,
            )
        }
    }

    /**
     * A discount is either a fixed `Money` amount or a `BigDecimal` percentage.
     */
    sealed interface Discount {
        data class Absolute(val amount: Money) : Discount
        data class Relative(val percent: BigDecimal) : Discount
    }
}
