/*
 * Exercises TripPelbeVoServiceImpl's reduction flow in two ways. The first test builds the service
 * by hand, over a network client pointed at LocalBackend with no certificate pins and a
 * pass-through DebugHelper, so the real API answers. The second takes the service from the DI
 * component with the debug mock data flag on. Each test calls acquireReduction, waits on the
 * reduction state flow for a UiSuccess, and then checks the backend's recorded reduction requests.
 */
package app.pricing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigImpl
import app.debug.config.DebugFlags
import app.di.SingletonComponentImpl
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import app.pricing.state.TripPelbeVoUiState
import app.tripprice.DebugHelper
import app.tripprice.PelbeVoApi
import app.tripprice.PelbeVoRepository
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.trip.flow.model.model.PassengerInfo
import io.jallalio.protos.coupon.app.v2.Coupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pricing.reduction.CalculateReduction
import pricing.reduction.CouponChoice
import pricing.reduction.Offer
import java.time.Instant
import testing.customerAuthHeader

// An offer's price comes back reduced by the coupon chosen for it, and an equal request is not fetched again;
// with the debug menu's mock data on, the app's reduction service answers from the debug repository.
@RunWith(RobolectricTestRunner::class)
class TripPriceReductionTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun chosenCouponReducesTheOfferPrice() = runBlocking {
        // A 25 percent coupon is assigned to the customer; the request below chooses it by id.
        backend.coupons.assigned += Coupon(id = "c1", code = "SPRING25", relative_discount = Coupon.RelativeDiscount("0.25"))
        val context: Context = ApplicationProvider.getApplicationContext()
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), ::customerAuthHeader, CertificatePinnerConfig(emptyList()), context.cacheDir, backendUrl = backend.start(),
        )
        val passThrough = object : DebugHelper {
            // Runs the action unchanged, so the request goes to the backend.
            override suspend fun runDebug(action: suspend () -> pricing.reduction.ReductionResult) = action()
        }
        val service = TripPelbeVoServiceImpl(PelbeVoRepository(factory.createClient(PelbeVoApi.api), passThrough), Dispatchers.IO)
        // One offer priced 18.90 EUR; the coupon choice names the seeded coupon.
        val request = CalculateReduction(
            "trip-1", "area-1", 1, PassengerInfo(1, 0),
            listOf(Offer("offer-1", Money("18.90", "EUR"), Instant.parse("2030-01-01T10:00:00Z"))),
            CouponChoice.SingleCoupon("c1"),
        )

        service.acquireReduction(request)
        // Waits up to ten seconds for the first success, skipping any other states emitted before
        // it.
        val success = withTimeout(10_000) { service.reduction.first { it is TripPelbeVoUiState.UiSuccess } } as TripPelbeVoUiState.UiSuccess
        // The same request again; the request count checked below shows it is not sent a second
        // time.
        service.acquireReduction(request)

        val offer = success.offerReductions.single()
        // 25 percent of 18.90 is 4.725, expected as 4.73. 18.90 minus 4.73 gives the effective
        // price of 14.17.
        assertEquals(Money("4.73", "EUR"), offer.totalDiscount)
        assertEquals(Money("14.17", "EUR"), offer.effectivePrice)
        // The last price line is the discount.
        assertEquals(true, offer.veldeVia.last().isDiscount)
        // Only one backend call was made for the two equal requests.
        assertEquals(1, backend.priceReductions.requests.size)
    }

    @Test
    fun debugMockDataAnswersWithoutTheBackend() = runBlocking {
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        (component.configProviderProvider.get() as ConfigImpl).put(DebugFlags.mockDataEnabled, true, false, true)
        val service = component.tripPelbeVoServiceProvider.get()

        service.acquireReduction(
            CalculateReduction(
                "trip-1", "area-1", 1, PassengerInfo(1, 0),
                listOf(Offer("offer-1", Money("18.90", "EUR"), Instant.parse("2030-01-01T10:00:00Z"))),
                CouponChoice.SingleCoupon("c1"),
            ),
        )
        val success = withTimeout(10_000) { service.reduction.first { it is TripPelbeVoUiState.UiSuccess } } as TripPelbeVoUiState.UiSuccess

        // The mock answer carries no discount even though a coupon is chosen, and the backend
        // received no reduction request.
        assertEquals(Money("0.00", "EUR"), success.offerReductions.single().totalDiscount)
        assertEquals(0, backend.priceReductions.requests.size)
    }
}
