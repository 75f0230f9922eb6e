package io.jallalio.neptune.feature.couponselection

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ActivityComponentImpl
import app.di.ComponentTestApp
import backend.BookingEndpoints
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.coupon.app.v2.Coupon
import io.jallalio.protos.coupon.app.v2.LocalDateTime
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pricing.reduction.CouponChoice
import testing.await
import testing.launchMainActivity
import testing.texts
import testing.waitFor

/**
 * Job 11: the trip's coupon selection (TripNavigator's coupon selection callback) lists the
 * customer's coupons for the selected offer from the local backend; a code entered there is
 * assigned with the offer, listed, and becomes the coupon choice when the screen is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class CouponSelectionTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    private fun coupon(id: String, code: String) = Coupon(
        id = id,
        code = code,
        validity = Coupon.Validity(
            period = Coupon.Validity.Period(LocalDateTime(2020, 1, 1, 0, 0), LocalDateTime(2099, 1, 1, 0, 0)),
            usages_max = 1,
            any_service_area = Coupon.Validity.AnyServiceArea(),
            any_passenger_count = Coupon.Validity.AnyPassengerCount(),
        ),
        relative_discount = Coupon.RelativeDiscount("10"),
    )

    @Test
    fun offerCouponsAreListedAndAnEnteredCodeIsAssignedAndChosen() {
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        backend.coupons.assigned += coupon("c1", "SPRING25")
        backend.coupons.held += coupon("c2", "SUMMER10")
        backend.start()
        val activity = launchMainActivity()
        try {
            val component = (activity.application as ComponentTestApp).component
            val bookings = component.bookingRepositoryProvider.get()
            runBlocking {
                component.requestTripUseCase().requestTrip(
                    NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
                    SeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
                )
            }
            bookings.selectOffer(await { bookings.getRequestTripInfo().value?.offers?.firstOrNull() })
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

            (activity.generatedComponent() as ActivityComponentImpl).tripNavigator.couponSelectionCallback.onCouponSelection()
            waitFor { host.navController.currentDestination?.id == R.id.couponSelectionFragment }
            val list = { activity.findViewById<RecyclerView>(R.id.couponList) }
            waitFor { list()?.let { texts(it).any { "SPRING25" in it } } == true }

            val codeView = await { list()?.let { findCodeView(it) } }
            codeView.clickTapOverlay()
            val input = codeView.findViewById<EditText>(R.id.codeInput)
            input.setText("summer10")
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
            waitFor { backend.coupons.assigned.any { it.id == "c2" } }
            waitFor { texts(list()).any { "SUMMER10" in it } }

            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { host.navController.currentDestination?.id != R.id.couponSelectionFragment }
            assertEquals(CouponChoice.SingleCoupon("c2"), component.couponChoiceRepository.couponChoice.value)
        } finally {
            activity.finish()
        }
    }

    private fun findCodeView(view: View): RedeemCodeView? = when (view) {
        is RedeemCodeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCodeView(view.getChildAt(it)) }
        else -> null
    }
}
