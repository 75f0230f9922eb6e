/*
 * Serves coupon requests from locally built mock data instead of a remote service, picking a data
 * set and coupon limit from settings. Each request method builds its default result inside a
 * block, hands the block to the CouponFlowTransformer and invokes the function it returns. The
 * coupon lists are rebuilt by loadCouponsForEnvironment on every call, so dates based on the
 * current time move with each request. For offers, each coupon is checked against the offer's
 * passenger count and service area to decide whether it is redeemable.
 */
package app.coupon2

import app.config.SettingsReader
import app.coupon4.CouponDataSet
import app.coupon4.CouponIdSupplier
import app.coupon4.CouponMockConfig
import app.coupon4.OpeningHoursBlock
import app.coupon4.WeekdayTimesBlock
import app.coupon4.buildDayTimes
import app.coupon4.createCoupon
import app.coupon4.createCouponWithoutDayTimes
import app.coupon4.pairOf
import app.coupon4.readCouponLimit
import app.coupon4.toAbsoluteDiscount
import app.coupon4.toRelativeDiscount
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCoupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponError
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOffer
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.CouponRedeemability
import io.jallalio.neptune.shared.coupon.client.coupon.model.CouponWithRedeemability
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOffer
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsResult
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The settings reader chooses the mock data and limit, and the transformer wraps every response.
 * The class holds no other state, so repeated calls share nothing but these two collaborators.
 */
internal class CouponService(
    private val configProvider: SettingsReader,
    private val debugHelper: CouponFlowTransformer
) : CouponRemoteService {

    /**
     * Called once per getCouponsForOffer and getCustomerCoupons request, so the list and its
     * now-based dates are built fresh each time and never cached.
     */
    private fun loadCouponsForEnvironment(): List<Coupon> {

        // The when has no else branch, so it covers every CouponDataSet value; adding a new value
        // to that enum requires a branch here.
        val mockedCoupons = when (configProvider.read(CouponMockConfig.mockDataSet)) {
            CouponDataSet.DEFAULT -> defaultCoupons()
            CouponDataSet.CUSTOM -> customCouponsForReleaseTesting()
        }

        val couponLimit = configProvider.readCouponLimit()
        // The trimming is passed in as a lambda using List.take, which keeps the first entries in
        // list order. The order of the lists built below therefore decides which coupons remain
        // when a limit applies.
        return CouponMockConfig.applyCouponLimit(
            mockedCoupons = mockedCoupons,
            couponLimit = couponLimit,
            take = { list, limit -> list.take(limit) })
    }

    /**
     * Builds nine coupons with windows relative to one captured timestamp. Some are current, one
     * starts in the future, one has already expired, and one ends tonight, giving a spread of
     * validity states.
     */
    private fun defaultCoupons(): List<Coupon> {
        // All nine coupons take their ids from this one supplier instance, so they share a single
        // IntRef rather than each starting its own.
        val idSupplier = CouponIdSupplier(Ref.IntRef())
        // Captured once so every window below uses the same base instant; calling now() per coupon
        // would let the windows drift apart slightly.
        val timeHere = LocalDateTime.now()
        // These two fixed service area identifiers are what getCouponsForOffer compares with
        // offer.serviceAreaUuid for coupons tied to a single area.
        val customerSupportServiceAreaUuid = "f89ee35c-10ff-4d3b-959e-07d2e7637119"
        val marketingServiceAreaUuid = "3321dbea-f00b-4998-a3e1-a6c4b5898387"
        val coupon1 = createCouponWithoutDayTimes(
            id = idSupplier(),
            couponCode = "IRONMAN22",
            discount = 100.toRelativeDiscount(),
            validFrom = timeHere.minusDays(2),
            validTo = timeHere.plusDays(5),
            passengerRange = 1.pairOf(3),
            passengerCount = 1
        )
        val coupon2 = createCouponWithoutDayTimes(
            id = idSupplier(),
            couponCode = "THOR22",
            discount = 5.toAbsoluteDiscount(),
            validFrom = timeHere.minusDays(2),
            validTo = timeHere.plusDays(5),
            passengerRange = 0.pairOf(1)
        )
        val coupon3 = createCouponWithoutDayTimes(
            id = idSupplier(),
            couponCode = "CAPTAIN22",
            discount = 50.toRelativeDiscount(),
            validFrom = timeHere.minusDays(2),
            validTo = timeHere.plusDays(5),
            passengerRange = 0.pairOf(1),
            passengerCount = 2,
            serviceAreaUuid = customerSupportServiceAreaUuid
        )
        val coupon4 = createCouponWithoutDayTimes(
            id = idSupplier(),
            couponCode = "BLACKPANTHER22",
            discount = 50.toRelativeDiscount(),
            validFrom = timeHere.minusDays(2),
            validTo = timeHere.plusDays(6),
            passengerRange = 0.pairOf(1),
            serviceAreaUuid = customerSupportServiceAreaUuid
        )
        // Starts three days from now, so at build time it is not yet inside its validity window.
        // It is also one of two coupons here built with day times, from a WeekdayTimesBlock.
        val coupon5 = createCoupon(
            id = idSupplier(),
            couponCode = "SPIDERMAN22",
            discount = 50.toRelativeDiscount(),
            validFrom = timeHere.plusDays(3),
            validTo = timeHere.plusDays(6),
            passengerRange = 0.pairOf(1),
            serviceAreaUuid = customerSupportServiceAreaUuid,
            dayTimes = buildDayTimes(WeekdayTimesBlock())
        )
        val coupon6 = createCouponWithoutDayTimes(
            id = idSupplier(),
            couponCode = "DRSTRANGE22",
            discount = 50.toRelativeDiscount(),
            validFrom = timeHere.minusDays(2),
            validTo = timeHere.plusDays(5),
            passengerRange = 5.pairOf(5),
            serviceAreaUuid = customerSupportServiceAreaUuid
        )
        val coupon7 = createCouponWithoutDayTimes(
            id = idSupplier(),
            couponCode = "VISION22",
            discount = 5.toAbsoluteDiscount(),
            validFrom = timeHere.minusDays(2),
            validTo = timeHere.plusDays(5),
            passengerRange = 0.pairOf(1),
            serviceAreaUuid = marketingServiceAreaUuid
        )
        // Ends one day before the captured time, so its whole window lies in the past.
        val coupon8 = createCouponWithoutDayTimes(
            id = idSupplier(),
            couponCode = "HULK22",
            discount = 87.toRelativeDiscount(),
            validFrom = timeHere.minusDays(6),
            validTo = timeHere.minusDays(1),
            passengerRange = 0.pairOf(5),
            serviceAreaUuid = marketingServiceAreaUuid
        )
        // The end is set to 23:59 of the current day. Seconds and nanoseconds are kept from
        // timeHere, so the exact end depends on when the list was built.
        val coupon9 = createCoupon(
            id = idSupplier(),
            couponCode = "WANDA22",
            discount = 87.toRelativeDiscount(),
            validFrom = timeHere.minusDays(6),
            validTo = timeHere.withHour(23).withMinute(59),
            passengerRange = 0.pairOf(1),
            serviceAreaUuid = marketingServiceAreaUuid,
            dayTimes = buildDayTimes(OpeningHoursBlock())
        )
        return listOf(
            coupon1,
            coupon2,
            coupon3,
            coupon4,
            coupon5,
            coupon6,
            coupon7,
            coupon8,
            coupon9
        )
    }

    /**
     * Release-test data set, chosen when the mock data set setting is CUSTOM. Ids here are literal
     * strings rather than supplier values, and several coupons share the same id.
     */
    private fun customCouponsForReleaseTesting(): List<Coupon> {
        val customerSupportServiceAreaUuid = "f89ee35c-10ff-4d3b-959e-07d2e7637119"
        val marketingServiceAreaUuid = "3321dbea-f00b-4998-a3e1-a6c4b5898387"
        // As in defaultCoupons, one captured instant anchors every window in this list.
        val timeHere = LocalDateTime.now()
        val coupon1 = createCouponWithoutDayTimes(
            id = "1",
            couponCode = "CUSTOMERSUPPORT1",
            discount = 1.toAbsoluteDiscount(),
            validFrom = timeHere.minusDays(20),
            validTo = timeHere.plusDays(30),
            passengerRange = 1.pairOf(3),
            serviceAreaUuid = customerSupportServiceAreaUuid,
        )
        val coupon2 = createCouponWithoutDayTimes(
            id = "2",
            couponCode = "CUSTOMERSUPPORT2",
            discount = 50.toRelativeDiscount(),
            validFrom = timeHere.minusDays(20),
            validTo = timeHere.plusDays(1),
            passengerRange = 2.pairOf(5),
            passengerCount = 1
        )
        val coupon3 = createCouponWithoutDayTimes(
            id = "1",
            couponCode = "CUSTOMERSUPPORT3",
            discount = 1.toAbsoluteDiscount(),
            validFrom = timeHere.minusDays(20),
            validTo = timeHere.plusDays(30),
            passengerRange = 0.pairOf(1),
            passengerCount = 2,
            serviceAreaUuid = customerSupportServiceAreaUuid
        )
        val coupon4 = createCouponWithoutDayTimes(
            id = "1",
            couponCode = "CUSTOMERSUPPORT4",
            discount = 1.toAbsoluteDiscount(),
            validFrom = timeHere.minusDays(20),
            validTo = timeHere.plusDays(30),
            passengerRange = 4.pairOf(4),
            serviceAreaUuid = customerSupportServiceAreaUuid
        )
        val coupon5 = createCouponWithoutDayTimes(
            id = "3",
            couponCode = "MARKETING1",
            discount = 5.toAbsoluteDiscount(),
            validFrom = timeHere.minusDays(20),
            validTo = timeHere.plusDays(30),
            passengerRange = 8.pairOf(10),
            serviceAreaUuid = marketingServiceAreaUuid,
        )
        // Starts two days from now, so it is not yet valid when the list is built. MARKETING3
        // below starts one day from now.
        val coupon6 = createCouponWithoutDayTimes(
            id = "4",
            couponCode = "MARKETING2",
            discount = 50.toRelativeDiscount(),
            validFrom = timeHere.plusDays(2),
            validTo = timeHere.plusDays(30),
            passengerRange = 0.pairOf(10),
        )
        val coupon7 = createCouponWithoutDayTimes(
            id = "4",
            couponCode = "MARKETING3",
            discount = 50.toRelativeDiscount(),
            validFrom = timeHere.plusDays(1),
            validTo = timeHere.plusDays(30),
            passengerRange = 0.pairOf(10),
        )
        // Its window ended one day before the captured time.
        val coupon8 = createCouponWithoutDayTimes(
            id = "4",
            couponCode = "MARKETING4",
            discount = 50.toRelativeDiscount(),
            validFrom = timeHere.minusDays(30),
            validTo = timeHere.minusDays(1),
            passengerRange = 2.pairOf(10),
        )
        return listOf(
            coupon1,
            coupon2,
            coupon3,
            coupon4,
            coupon5,
            coupon6,
            coupon7,
            coupon8
        )
    }

    /**
     * Fixed Monday 10:30 to 12:00 slot. It is the only dateTimes entry for both coupons returned
     * by assignCouponWithOffer.
     */
    private fun defaultDayTimePeriod() = Coupon.Validity.DayTimePeriod(
        day = Coupon.Validity.DayTimePeriod.Day.DayOfWeek(DayOfWeek.MONDAY),
        times = listOf(
            Coupon.Validity.DayTimePeriod.TimePeriod(
                start = Coupon.Validity.DayTimePeriod.LocalTime.Time(LocalTime.of(10, 30)),
                end = Coupon.Validity.DayTimePeriod.LocalTime.Time(LocalTime.of(12, 0))
            )
        )
    )

    /**
     * The default block always yields AssignCouponError.General and ignores the coupon argument.
     * Any other outcome can only come from the function the transformer returns.
     */
    override suspend fun assignCoupon(coupon: AssignCoupon): AssignCouponResult {
        return debugHelper.transformAssignCoupon { AssignCouponError.General }.invoke()
    }

    /**
     * Loads the environment's coupons and pairs each with a redeemability computed against this
     * offer. The coupon list itself is not filtered by the checks.
     */
    override suspend fun getCouponsForOffer(offer: GetCouponsForOffer): GetCouponsForOfferResult {
        return debugHelper.transformCouponsForOffer {
            // Each coupon gets two independent checks: passenger count, then service area. Each
            // check gives either Redeemable or a specific NotRedeemable reason.
            val couponsWithRedeemability = loadCouponsForEnvironment().map { coupon ->
                val passenger = when (val passengerVolume = coupon.validity.passengerCount) {
                    is Coupon.Validity.PassengerCount.Any -> CouponRedeemability.Redeemable
                    is Coupon.Validity.PassengerCount.Max -> {
                        // The comparison is inclusive. With max 2, an offer for 2 passengers is
                        // Redeemable, while an offer for 3 gives TooManyPassengers.
                        if (offer.passengerCount <= passengerVolume.max) {
                            CouponRedeemability.Redeemable
                        } else {
                            CouponRedeemability.NotRedeemable.TooManyPassengers
                        }
                    }
                }
                // The local name shadows nothing outside the when; it binds the coupon's area so
                // the Single branch can read its uuid.
                val serviceArea = when (val serviceArea = coupon.validity.serviceArea) {
                    is Coupon.Validity.ServiceArea.Any -> CouponRedeemability.Redeemable
                    is Coupon.Validity.ServiceArea.Single -> {
                        // Plain string equality, so the offer's uuid must match exactly, including
                        // letter case, for an area-bound coupon to be Redeemable.
                        if (offer.serviceAreaUuid == serviceArea.serviceAreaUuid) {
                            CouponRedeemability.Redeemable
                        } else {
                            CouponRedeemability.NotRedeemable.ServiceAreaMismatch
                        }
                    }
                }

                // Passenger is listed before service area, so a coupon failing both checks reports
                // TooManyPassengers. With no failure it falls back to Redeemable.
                val redeemabilityResult =
                    listOf(passenger, serviceArea).firstOrNull { it is CouponRedeemability.NotRedeemable }
                        ?: CouponRedeemability.Redeemable

                CouponWithRedeemability(coupon, redeemabilityResult)
            }

            // startOfPickupWindow is passed through unchanged from the offer and is not used in
            // any check above.
            GetCouponsForOfferResult.Success(
                coupons = couponsWithRedeemability,
                startOfPickupWindow = offer.startOfPickupWindow
            )
        }.invoke()
    }

    /**
     * Matches the coupon code exactly and case-sensitively against two fixed codes. "VALID" gives
     * a coupon marked Redeemable and "FUTURE" gives one marked NotYetValid; any other code falls
     * to AssignCouponError.General.
     */
    override suspend fun assignCouponWithOffer(offer: AssignCouponWithOffer): AssignCouponWithOfferResult {
        return debugHelper.transformAssignCouponWithOffer {
            when (offer.couponCode) {
                "VALID" -> {
                    // Validity runs from LocalDateTime.MIN to MAX, and the id is a fresh random
                    // UUID. Two calls with "VALID" therefore return coupons with different ids.
                    AssignCouponWithOfferResult.Success(
                        coupon = CouponWithRedeemability(
                            coupon = Coupon(
                                id = UUID.randomUUID().toString(),
                                couponCode = offer.couponCode,
                                redemptionCount = 0,
                                validity = Coupon.Validity(
                                    period = Coupon.Validity.Period(
                                        LocalDateTime.MIN,
                                        LocalDateTime.MAX
                                    ),
                                    3,
                                    serviceArea = Coupon.Validity.ServiceArea.Any,
                                    passengerCount = Coupon.Validity.PassengerCount.Any,
                                    dateTimes = listOf(defaultDayTimePeriod())
                                ),
                                discount = Coupon.Discount.Relative(
                                    percentage = BigDecimal("0.50")
                                )
                            ),
                            redeemability = CouponRedeemability.Redeemable
                        )
                    )
                }
                "FUTURE" -> {
                    // The period starts one day after the time of the call. The redeemability is
                    // set directly to NotYetValid rather than derived from that date.
                    AssignCouponWithOfferResult.Success(
                        coupon = CouponWithRedeemability(
                            coupon = Coupon(
                                id = UUID.randomUUID().toString(),
                                couponCode = offer.couponCode,
                                redemptionCount = 0,
                                validity = Coupon.Validity(
                                    period = Coupon.Validity.Period(
                                        LocalDateTime.now().plusDays(1),
                                        LocalDateTime.MAX
                                    ),
                                    3,
                                    serviceArea = Coupon.Validity.ServiceArea.Any,
                                    passengerCount = Coupon.Validity.PassengerCount.Any,
                                    dateTimes = listOf(defaultDayTimePeriod())
                                ),
                                discount = Coupon.Discount.Relative(
                                    percentage = BigDecimal("0.50")
                                )
                            ),
                            redeemability = CouponRedeemability.NotRedeemable.NotYetValid
                        )
                    )
                }
                else -> AssignCouponError.General
            }
        }.invoke()
    }

    /**
     * Returns every coupon from the configured data set, after the limit, with no redeemability
     * checks, wrapped by the transformer like the other requests.
     */
    override suspend fun getCustomerCoupons(): GetCouponsResult {
        return debugHelper.transformCustomerCoupons {
            GetCouponsResult.Success(
                coupons = loadCouponsForEnvironment()
            )
        }.invoke()
    }
}
