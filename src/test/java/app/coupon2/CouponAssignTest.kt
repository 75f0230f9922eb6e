/*
 * Runs CouponRemoteServiceImpl against a LocalBackend through a real client built by
 * NetworkClientFactoryImpl. The flow transformer hands every call back unchanged. The backend is
 * seeded with two held coupons. The test then assigns codes one by one and checks each success or
 * error result, and finally checks that only the assigned coupon appears in the customer's list.
 */
package app.coupon2

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import backend.LocalBackend
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCoupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponError
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsResult
import io.jallalio.protos.coupon.app.v2.Coupon
import io.jallalio.protos.coupon.app.v2.LocalDateTime
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.customerAuthHeader

// Coupon codes entered in the wallet are checked by the backend and land in the customer's coupons.
@RunWith(RobolectricTestRunner::class)
class CouponAssignTest {

    /**
     * A new backend for each test instance; tearDown closes it after each test.
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * The coupon is valid from 2020-01-01 until January 1 of untilYear, for one use, in any
     * service area and for any passenger count. Its 25% discount is given as the decimal string
     * "0.25".
     */
    private fun coupon(id: String, code: String, untilYear: Int) = Coupon(
        id = id,
        code = code,
        validity = Coupon.Validity(
            period = Coupon.Validity.Period(LocalDateTime(2020, 1, 1, 0, 0), LocalDateTime(untilYear, 1, 1, 0, 0)),
            usages_max = 1,
            any_service_area = Coupon.Validity.AnyServiceArea(),
            any_passenger_count = Coupon.Validity.AnyPassengerCount(),
        ),
        relative_discount = Coupon.RelativeDiscount("0.25"),
    )

    @Test
    fun codesAreCheckedAgainstTheHeldCoupons() = runBlocking {
        // c1 is valid until 2099; c2 stopped being valid at the start of 2021, so it is expired
        // now.
        backend.coupons.held += listOf(coupon("c1", "SPRING25", 2099), coupon("c2", "WINTER20", 2021))
        val context: Context = ApplicationProvider.getApplicationContext()
        // backend.start() returns the base URL that the factory's clients are sent to.
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), ::customerAuthHeader, CertificatePinnerConfig(emptyList()), context.cacheDir, backendUrl = backend.start(),
        )
        // Each override returns the given call itself, so results reach the test without any extra
        // transformation.
        val service = CouponRemoteServiceImpl(factory.createClient(CouponApi.apiClient), object : CouponFlowTransformer {
            override fun transformAssignCouponWithOffer(call: suspend () -> AssignCouponWithOfferResult) = call
            override fun transformAssignCoupon(call: suspend () -> AssignCouponResult) = call
            override fun transformCustomerCoupons(call: suspend () -> GetCouponsResult) = call
            override fun transformCouponsForOffer(call: suspend () -> GetCouponsForOfferResult) = call
        })

        // The code is entered in lower case and still matches the held SPRING25 coupon, which
        // comes back with its stored upper-case code.
        val assigned = service.assignCoupon(AssignCoupon("spring25")) as AssignCouponResult.Success
        assertEquals("SPRING25", assigned.coupon.code)
        // A second assignment of the same code by the same customer gives AlreadyAssignedToSelf,
        // not another success.
        assertEquals(AssignCouponError.AlreadyAssignedToSelf, service.assignCoupon(AssignCoupon("SPRING25")))
        // WINTER20 is held but its validity ended in 2021.
        assertEquals(AssignCouponError.Expired, service.assignCoupon(AssignCoupon("WINTER20")))
        // NOPE matches no held coupon.
        assertEquals(AssignCouponError.CodeInvalid, service.assignCoupon(AssignCoupon("NOPE")))
        // Only c1 is listed: the failed assignments, including the expired one, added nothing.
        assertEquals(listOf("c1"), (service.getCustomerCoupons() as GetCouponsResult.Success).coupons.map { it.id })
    }
}
