/*
 * Runs the whole main screen against LocalBackend. One coupon is assigned to the customer, the
 * main activity is launched, and the side menu's coupons entry is clicked. The test then waits for
 * the nav controller to reach the wallet destination and for the coupon list to show the code, and
 * checks how the discount reads. The activity is finished in finally, so it ends even when a wait
 * or assertion fails.
 */
package io.jallalio.neptune.feature.vallavan.scene.vallavan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.protos.coupon.app.v2.Coupon
import io.jallalio.protos.coupon.app.v2.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor
import testing.texts

/**
 * The side menu's coupons item opens the coupon wallet, which lists the customer's coupons
 * from the backend as cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class VallaVanScreenTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun sideMenuOpensTheWalletWithTheCustomersCoupons() {
        // Assigned coupons are ones the customer already holds, so the wallet lists them without
        // any redemption.
        backend.coupons.assigned += Coupon(
            id = "c1",
            code = "SPRING25",
            validity = Coupon.Validity(
                period = Coupon.Validity.Period(LocalDateTime(2020, 1, 1, 0, 0), LocalDateTime(2099, 1, 1, 0, 0)),
                usages_max = 1,
                any_service_area = Coupon.Validity.AnyServiceArea(),
                any_passenger_count = Coupon.Validity.AnyPassengerCount(),
            ),
            relative_discount = Coupon.RelativeDiscount("0.25"),
        )
        backend.start()
        val activity = launchMainActivity()
        try {
            // The nav host's controller tells which destination is shown after the menu click.
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

            activity.findViewById<View>(R.id.coupons).performClick()
            waitFor { host.navController.currentDestination?.id == R.id.vallaVanFragment }
            // The list view is absent until the wallet's fragment is shown; returning false keeps
            // waiting instead of handing null to texts.
            waitFor { texts(activity.findViewById<RecyclerView>(R.id.couponList) ?: return@waitFor false).any { "SPRING25" in it } }
            assertEquals(R.id.vallaVanFragment, host.navController.currentDestination?.id)
            // The relative discount the backend sends ("0.25") reads as its percent on the card.
            assertTrue("25 %" in texts(activity.findViewById<RecyclerView>(R.id.couponList)))
        } finally {
            activity.finish()
        }
    }
}
