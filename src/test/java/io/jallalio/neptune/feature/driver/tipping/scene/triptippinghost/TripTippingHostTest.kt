package io.jallalio.neptune.feature.driver.tipping.scene.triptippinghost

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.trip.action.TripAction
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.viewModel

/** Job 20: a tipping request from the trip reaches the tipping host screen once, with its source. */
@RunWith(RobolectricTestRunner::class)
class TripTippingHostTest {
    @Test
    fun aTippingRequestOpensTheDriverTippingOnce() {
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val viewModel = singleton.viewModel<TripTippingHostViewModel>()

        singleton.tippingRepositoryProvider.get().updateInvocationSource(TripAction.TripClose)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = mutableListOf<TripAction>()
        repeat(2) { viewModel.events.value?.consume { shown += (it as TripTippingHostViewModel.Action.ShowDriverTipping).invocationSource } }
        assertEquals(listOf<TripAction>(TripAction.TripClose), shown)
    }
}
