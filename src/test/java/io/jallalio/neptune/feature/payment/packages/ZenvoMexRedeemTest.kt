/*
 * Builds the view model directly from a SingletonComponentImpl, with no activity, and signs in so
 * it talks to the local backend's package endpoints. The backend is seeded with one package type
 * and one redeem-code mapping before the view model exists, and the SavedStateHandle supplies the
 * deep link's code. State is read from the view model's flows, and effects are drained with
 * consume into lists before they are compared.
 */
package io.jallalio.neptune.feature.payment.packages

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.redeemcode.ui.PackageContractViewData
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.Money
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.viewModel
import testing.waitFor
import testing.signIn

/**
 * The payment packages screen opened by the deep link payment-packages?redeemCode offers the
 * packages, refuses an unknown code and turns the linked code into a package, which it then shows.
 */
@RunWith(RobolectricTestRunner::class)
class ZenvoMexRedeemTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun deepLinkCodeIsRedeemedIntoAPackage() {
        backend.start()
        // One package type with a 25 percent reduction; the redeem code maps to its id, and the 25
        // comes back in ShowOrderSuccess.
        backend.packages.packageTypes += PackageType(id = "pt-25", service_area_uuids = listOf("area-1"), reduction_percentage = 25, duration_days = 30, price = Money("20.00", "EUR"))
        // The stored code is upper case while the link and the later input are lower case; the
        // view model still shows GIFT30 and redeems the lower-case input.
        backend.packages.redeemCodes["GIFT30"] = "pt-25"
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        // The redeemCode entry plays the part of the deep link's query parameter.
        val viewModel = singleton.viewModel<ZenvoMexViewModel>(SavedStateHandle(mapOf("redeemCode" to "gift30")))

        waitFor { viewModel.state.value is ZenvoMexViewModel.ViewState.Loaded }
        // The linked lower-case code is held in upper case.
        assertEquals("GIFT30", viewModel.redeemCode.code)
        val focus = mutableListOf<ZenvoMexViewModel.Effect>()
        // The deep link yields exactly one effect, which asks to focus the redeem code field.
        viewModel.effects.value?.consume { focus += it }
        assertEquals(listOf<ZenvoMexViewModel.Effect>(ZenvoMexViewModel.Effect.FocusRedeemCodeFromDeeplink), focus)

        viewModel.redeemCode.isInputEnabled = true
        // The backend does not know this code, so submitting it must set error texts whose title
        // is the redeem error title.
        viewModel.redeemCode.onCodeChanged("nope")
        viewModel.redeemCode.submit()
        waitFor { viewModel.redeemCode.stateFlow.value.redeemCodeViewData.errorTexts != null }
        assertEquals(R.string.zenvoMex_redeem_error_title, viewModel.redeemCode.stateFlow.value.redeemCodeViewData.errorTexts?.titleResId)

        // Waits for Loaded again after the failed submit, before the second attempt.
        waitFor { viewModel.state.value is ZenvoMexViewModel.ViewState.Loaded }
        viewModel.redeemCode.onCodeChanged("gift30")
        viewModel.redeemCode.submit()
        val effects = mutableListOf<ZenvoMexViewModel.Effect>()
        // consume runs inside the awaited block, so effects are gathered as they arrive; the wait
        // ends once at least one has been collected.
        waitFor { viewModel.effects.value?.consume { effects += it }; effects.isNotEmpty() }
        // The success effect carries the seeded package's reduction, 25.
        assertEquals(listOf<ZenvoMexViewModel.Effect>(ZenvoMexViewModel.Effect.ShowOrderSuccess(25)), effects)
        // After the success the loaded items must include a PackageContractViewData, the new
        // contract.
        waitFor { (viewModel.state.value as? ZenvoMexViewModel.ViewState.Loaded)?.items?.any { it is PackageContractViewData } == true }
    }
}
