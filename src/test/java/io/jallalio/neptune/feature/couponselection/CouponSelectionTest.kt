/*
 * Each test seeds the local backend's coupon lists. withCouponSelection then adds a service area
 * and a vehicle group, starts the backend, launches MainActivity, requests a trip and selects its
 * first offer, opens coupon selection through the activity's trip navigator, and hands the test
 * the activity and a lookup for the coupon list. Test bodies poll rendered texts and card views
 * with waitFor and type codes through enterCode. The activity is finished in a finally block even
 * when the body throws.
 */
package io.jallalio.neptune.feature.couponselection

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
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
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.neptune.shared.coupon.view.CouponView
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
import testing.withoutUncaughtExceptions

/**
 * The trip's coupon selection (TripNavigator's coupon selection callback) lists the
 * customer's coupons for the selected offer from the local backend; a code entered there is
 * assigned with the offer, listed, and becomes the coupon choice when the screen is left. The
 * backend's redeemability decides which coupons can be chosen; a code it refuses shows its error.
 * No failure reaches the main thread's uncaught-exception handler meanwhile (on a device, a crash).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class CouponSelectionTest {

    /**
     * Not started here: withCouponSelection starts it only after adding the area and the vehicle
     * group.
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a single-use coupon valid from the start of fromYear onward, in any service area and
     * for any passenger count, with a relative discount given as a decimal string.
     */
    private fun coupon(id: String, code: String, fromYear: Int = 2020) = Coupon(
        id = id,
        code = code,
        validity = Coupon.Validity(
            period = Coupon.Validity.Period(LocalDateTime(fromYear, 1, 1, 0, 0), LocalDateTime(2099, 1, 1, 0, 0)),
            usages_max = 1,
            any_service_area = Coupon.Validity.AnyServiceArea(),
            any_passenger_count = Coupon.Validity.AnyPassengerCount(),
        ),
        relative_discount = Coupon.RelativeDiscount("0.10"),
    )

    @Test
    fun offerCouponsAreListedAndAnEnteredCodeIsAssignedAndChosen() {
        // c1 is already assigned, so it is listed at once; c2 is only held and becomes assigned
        // when its code is entered.
        backend.coupons.assigned += coupon("c1", "SPRING25")
        backend.coupons.held += coupon("c2", "SUMMER10")
        withCouponSelection { activity, list ->
            waitFor { list()?.let { texts(it).any { "SPRING25" in it } } == true }

            // The code is typed in lower case while the coupon's code is upper case, and the test
            // still expects c2 to be assigned.
            enterCode(list, "summer10")
            waitFor { backend.coupons.assigned.any { it.id == "c2" } }
            // cardOf returns null until the list shows the new card, and the safe calls keep
            // waitFor polling instead of throwing.
            waitFor { cardOf(list(), "SUMMER10")?.findViewById<CompoundButton>(R.id.selectButton)?.isChecked == true }

            // Leaving the screen with back is the step that turns the checked card into the
            // repository's coupon choice.
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.navController().currentDestination?.id != R.id.couponSelectionFragment }
            assertEquals(CouponChoice.SingleCoupon("c2"), activity.component().couponChoiceRepository.couponChoice.value)
        }
    }

    @Test
    fun aCouponNotYetValidAtPickupCantBeChosenAndAnUnknownCodeShowsTheError() {
        backend.coupons.assigned += coupon("c1", "SPRING25")
        // A start year far past the trip's pickup time keeps c3 listed but hides its select
        // button.
        backend.coupons.assigned += coupon("c3", "LATER5", fromYear = 2098)
        withCouponSelection { activity, list ->
            waitFor { list()?.let { texts(it).any { "LATER5" in it } } == true }
            assertEquals(View.VISIBLE, cardOf(list(), "SPRING25")!!.findViewById<View>(R.id.selectButton).visibility)
            assertEquals(View.GONE, cardOf(list(), "LATER5")!!.findViewById<View>(R.id.selectButton).visibility)

            enterCode(list, "nope")
            waitFor { texts(list()).any { "Unknown code" in it } }
            // The refused code leaves the assigned list unchanged, still c1 then c3.
            assertEquals(listOf("c1", "c3"), backend.coupons.assigned.map { it.id })
        }
    }

    private fun withCouponSelection(test: (MainActivity, () -> RecyclerView) -> Unit) = withoutUncaughtExceptions {
        // The polygon spans latitudes 53.5 to 53.7 and longitudes 9.9 to 10.1, which contains both
        // trip points, (53.55, 9.99) and (53.63, 9.99).
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        backend.start()
        val activity = launchMainActivity()
        try {
            val component = activity.component()
            val bookings = component.bookingRepositoryProvider.get()
            // runBlocking waits for the suspending trip request to finish before the offers are
            // read.
            runBlocking {
                component.requestTripUseCase().requestTrip(
                    NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
                    SeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
                )
            }
            // await polls until the first offer exists and returns it.
            bookings.selectOffer(await { bookings.getRequestTripInfo().value?.offers?.firstOrNull() })

            (activity.generatedComponent() as ActivityComponentImpl).tripNavigator.couponSelectionCallback.onCouponSelection()
            waitFor { activity.navController().currentDestination?.id == R.id.couponSelectionFragment }
            // The list is passed as a lambda, so every call looks up the current RecyclerView
            // again.
            test(activity) { activity.findViewById(R.id.couponList) }
        } finally {
            activity.finish()
        }
    }

    private fun MainActivity.component() = (application as ComponentTestApp).component

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Types [code] into the list's code entry and submits it with the keyboard's done action. */
    private fun enterCode(list: () -> RecyclerView?, code: String) {
        // Scrolling to the last adapter position brings the code entry into the laid-out children,
        // which findCodeView then searches.
        val codeView = await { list()?.let { it.scrollToPosition(it.adapter!!.itemCount - 1); findCodeView(it) } }
        codeView.clickTapOverlay()
        val input = codeView.findViewById<EditText>(R.id.codeInput)
        input.setText(code)
        // The done action is what submits the typed code.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Only attached children are checked, so a card that is scrolled out of view yields null.
     */
    private fun cardOf(list: RecyclerView, code: String): CouponView? =
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CouponView>().firstOrNull { card -> texts(card).any { code in it } }

    /**
     * Depth-first search that returns the first RedeemCodeView it finds.
     */
    private fun findCodeView(view: View): RedeemCodeView? = when (view) {
        is RedeemCodeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCodeView(view.getChildAt(it)) }
        else -> null
    }
}
