/*
 * Exercises the coupon wallet's view model directly against LocalBackend, with the app's singleton
 * component signed in and a SavedStateHandle passed in. Codes are entered through
 * CodeChangedHandler and SubmitCodeHandler, and results are read back from uiState and from
 * assignCouponSupport's state flow. The second test builds two view models on one handle to show
 * that a typed code survives in saved state.
 */
package io.jallalio.neptune.feature.vallavan

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.vallavan.hilt.CodeChangedHandler
import app.vallavan.hilt.SubmitCodeHandler
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel
import io.jallalio.protos.coupon.app.v2.Coupon
import io.jallalio.protos.coupon.app.v2.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.viewModel
import testing.waitFor
import vallavan.CouponViewData
import testing.signIn

/**
 * The coupon wallet (deep link coupon?code) lists the customer's coupons, redeems the
 * code it was opened with, shows the backend's refusal of an unknown code, and takes a next code.
 */
@RunWith(RobolectricTestRunner::class)
class VallaVanTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Coupons built here share a wide validity period, one use, no service-area or passenger-count
     * limit and a relative discount, so only id and code differ.
     */
    private fun coupon(id: String, code: String) = Coupon(
        id = id,
        code = code,
        validity = Coupon.Validity(
            period = Coupon.Validity.Period(LocalDateTime(2020, 1, 1, 0, 0), LocalDateTime(2099, 1, 1, 0, 0)),
            usages_max = 1,
            any_service_area = Coupon.Validity.AnyServiceArea(),
            any_passenger_count = Coupon.Validity.AnyPassengerCount(),
        ),
        relative_discount = Coupon.RelativeDiscount("0.25"),
    )

    @Test
    fun walletRedeemsTheDeepLinkCodeAndRefusesAnUnknownOne() {
        backend.start()
        // Held coupons reach the wallet's list only once redeemed, as the waits below show: after
        // the first redemption the list holds SPRING25 alone.
        backend.coupons.held += listOf(coupon("c1", "SPRING25"), coupon("c2", "AUTUMN10"))
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        // The deep-link code arrives lower-case under the code key; the wallet shows it
        // upper-cased, as asserted below.
        val viewModel = singleton.viewModel<VallaVanViewModel>(SavedStateHandle(mapOf("code" to "spring25")))

        waitFor { viewModel.uiState.value is VallaVanViewModel.UiState.Loaded }
        viewModel.assignCouponSupport.isInputEnabled = true
        assertEquals("SPRING25", viewModel.assignCouponSupport.code)

        // An unknown code must be refused by the backend and surface as the invalid-code error
        // title in the redeem field's view data.
        CodeChangedHandler(viewModel)("nope")
        SubmitCodeHandler(viewModel)()
        waitFor { viewModel.assignCouponSupport.stateFlow.value.redeemCodeViewData.errorTexts != null }
        assertEquals(R.string.couponAssign_error_codeInvalid_title,
            viewModel.assignCouponSupport.stateFlow.value.redeemCodeViewData.errorTexts?.titleResId)

        // Typed lower-case, the code still matches SPRING25, which is redeemed and becomes the
        // only coupon in the list.
        CodeChangedHandler(viewModel)("spring25")
        SubmitCodeHandler(viewModel)()
        waitFor { coupons(viewModel) == listOf("SPRING25") }
        // The redeemed code leaves the field empty and open for the next one.
        assertEquals("", viewModel.assignCouponSupport.stateFlow.value.redeemCodeViewData.code)
        CodeChangedHandler(viewModel)("autumn10")
        SubmitCodeHandler(viewModel)()
        // The second redemption adds a card; only the set of codes is checked, not their order.
        waitFor { coupons(viewModel)?.size == 2 }
        assertEquals(setOf("SPRING25", "AUTUMN10"), coupons(viewModel)?.toSet())
    }

    /** A typed code is kept in the wallet's saved state, so the wallet restored from it shows the code again. */
    @Test
    fun aTypedCodeIsRestoredWithTheWallet() {
        backend.start()
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val handle = SavedStateHandle()
        val viewModel = singleton.viewModel<VallaVanViewModel>(handle)

        CodeChangedHandler(viewModel)("autumn10")
        // The test waits until the handle holds the typed code, already upper-cased, before
        // building the second view model from it.
        waitFor { handle.get<String>("code") == "AUTUMN10" }

        // A second view model on the same handle plays the restored wallet; it must read the code
        // back from the handle.
        val restored = singleton.viewModel<VallaVanViewModel>(handle)
        assertEquals("AUTUMN10", restored.assignCouponSupport.code)
    }

    /**
     * Gives the codes of the coupon cards in the loaded list, skipping items of other kinds, or
     * null while the state is not Loaded.
     */
    private fun coupons(viewModel: VallaVanViewModel) =
        (viewModel.uiState.value as? VallaVanViewModel.UiState.Loaded)?.items
            ?.filterIsInstance<CouponViewData>()?.map { it.coupon.code }
}
