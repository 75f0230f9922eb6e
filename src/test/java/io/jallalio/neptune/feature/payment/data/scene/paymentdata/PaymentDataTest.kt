package io.jallalio.neptune.feature.payment.data.scene.paymentdata

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.paymentdata.view.AddBillingAddressViewData
import app.paymentdata.view.PaymentMethodViewData
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.PaymentDataMode
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenCreditCard
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.viewModel

/** Job 23: the payment data screen's view model lists the customer's cards and the billing-address rows. */
@RunWith(RobolectricTestRunner::class)
class PaymentDataTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun listsTheCardsHeldByTheBackend() {
        backend.start()
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        runBlocking {
            singleton.paymentMethodsClientProvider.get()
                .createPaymentMethod(CreatePaymentMethod(AdyenCreditCard("n", "m", "y", "c", "411111", "1111"), null))
        }
        val viewModel = singleton.viewModel<PaymentDataViewModel>(SavedStateHandle(mapOf("mode" to PaymentDataMode.List)))

        var items: List<Any> = emptyList()
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.liveViewState.value
            if (state is PaymentDataViewModel.ViewState.Loaded && state.items.isNotEmpty()) {
                items = state.items
                break
            }
            Thread.sleep(25)
        }
        val cards = items.filterIsInstance<PaymentMethodViewData>()
        assertEquals(1, cards.size)
        assertTrue(cards.single().isSelected)
        assertTrue(items.any { it is AddBillingAddressViewData })
    }
}
