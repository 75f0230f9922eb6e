package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.trip.action.TripAction
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel

/**
 * Job 20: the driver tipping sheet's view model (made by the app's view-model component for a
 * tipping request from the trip sheet) sends the chosen tip for the trip to the tipping backend.
 */
@RunWith(RobolectricTestRunner::class)
class DriverTippingTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aChosenTipIsSentForTheTrip() {
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val viewModel = singleton.viewModel<DriverTippingViewModel>(SavedStateHandle(mapOf("INVOCATION_SOURCE" to TripAction.TripTipping)))

        val tip = TippingOption.Absolute(Money("2.50", "EUR"))
        viewModel.submitTip(DriverTippingViewModel.TipDriverState("trip-20", tip), null, null)

        val sent = await { backend.tipping.tips["trip-20"] }
        assertEquals("2.50", sent.tip?.amount)
    }
}
