package io.jallalio.neptune.feature.loyalty.scene.registration

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.viewModel
import testing.waitFor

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
        val viewModel = singleton.viewModel<LoyaltyRegistrationViewModel>()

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
}
