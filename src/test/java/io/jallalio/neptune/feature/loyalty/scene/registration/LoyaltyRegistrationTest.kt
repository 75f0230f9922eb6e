package io.jallalio.neptune.feature.loyalty.scene.registration

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 26: a customer without marketing consent sees the legal text, joins loyalty, is opted in to
 * marketing with the latest version and is sent on to the missions overview.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRegistrationTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun joiningSignsUpOptsInAndOpensTheOverview() {
        backend.start()
        backend.customerConsent.latestMarketingVersion = "7"
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val holder = SavedStateHandleHolder::class.java.getDeclaredConstructor(CreationExtras::class.java)
            .apply { isAccessible = true }.newInstance(null)
        val viewModel = ViewModelComponentImpl(
            singleton, ActivityRetainedComponentImpl(singleton, holder), SavedStateHandle(), RetainedLifecycleImpl(),
        ).getHiltViewModelMap().getValue(LoyaltyRegistrationViewModel::class.java).get() as LoyaltyRegistrationViewModel

        waitFor { viewModel.state.value is LoyaltyRegistrationViewModel.State.Loaded }
        assertEquals(LoyaltyRegistrationViewModel.State.Loaded(showLegalText = true, joinButtonInProgress = false), viewModel.state.value)

        viewModel.joinLoyalty()
        waitFor { viewModel.events.value != null }
        val events = mutableListOf<LoyaltyRegistrationViewModel.Event>()
        viewModel.events.value?.consume { events += it }
        assertEquals(listOf<LoyaltyRegistrationViewModel.Event>(LoyaltyRegistrationViewModel.Event.NavigateToMissionsOverview), events)
        assertTrue(backend.loyalty.signedUp)
        val permissions = backend.customerConsent.marketingPermissions!!
        assertEquals("7", permissions.version)
        assertTrue(permissions.email && permissions.pushNotification && permissions.textMessage && permissions.advertisement)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
