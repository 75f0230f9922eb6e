/*
 * Drives the availability view model by writing states into its repository's status, then waits
 * for the view state and the one-shot view action the model derives from them. The second test
 * does the same inside the main screen, where an unavailable status must put the helper fragment
 * under the trip sheet's headless fragment.
 */
package io.jallalio.neptune.core.google.play.services.helper.scene

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentTestApp
import app.di.SingletonComponentImpl
import app.permission.state.PermissionState
import app.util.event.Event
import backend.LocalBackend
import com.google.android.gms.common.ConnectionResult
import dagger.hilt.android.internal.modules.ApplicationContextModule
import headless.TripOverviewHeadlessFragment
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.sheetChild
import testing.viewModel
import testing.waitFor

/**
 * The Play services check. A code Play services can resolve asks for its resolution dialog,
 * any other shows its error text, and an available status ends the unavailable state.
 */
@RunWith(RobolectricTestRunner::class)
class PlayServicesAvailabilityTest {

    @Test
    fun resolvableCodesAskForResolutionOthersShowTheError() {
        // The test builds its own component over the application context, so it does not share the
        // singletons of an app-level component.
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val viewModel = component.viewModel<GooglePlayServicesAvailabilityViewModel>()
        val status = viewModel.googlePlayServicesAvailabilityRepository.status
        try {
            // The starting status must settle to Available before any change is written.
            waitFor { viewModel.viewState.value == GooglePlayServicesAvailabilityViewModel.ViewState.Available }

            status.value = PermissionState.NotAvailable(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)
            waitFor { viewModel.viewAction.value != null }
            assertEquals(GooglePlayServicesAvailabilityViewModel.ViewState.Unavailable, viewModel.viewState.value)
            // The action carries the status code, so SERVICE_VERSION_UPDATE_REQUIRED arrives as 2,
            // wrapped in an Event.
            assertEquals(Event(GooglePlayServicesAvailabilityViewModel.ViewAction.ResolveError(2)), viewModel.viewAction.value)

            status.value = PermissionState.NotAvailable(18)
            // Waiting for any non-null action would pass at once, because the earlier ResolveError
            // event is still set.
            waitFor { viewModel.viewAction.value?.toString()?.contains("ShowError") == true }
            // The error text is built from the code, which here is 18.
            assertEquals(
                Event(GooglePlayServicesAvailabilityViewModel.ViewAction.ShowError("UNKNOWN_ERROR_CODE(18)")),
                viewModel.viewAction.value,
            )

            status.value = PermissionState.Available
            waitFor { viewModel.viewState.value == GooglePlayServicesAvailabilityViewModel.ViewState.Available }
        } finally {
            // No lifecycle clears this view model here, so its scope is cancelled to end any work
            // launched in it.
            viewModel.viewModelScope.cancel()
        }
    }

    /** On the main screen: unavailable Play services hand the trip sheet over to the availability helper. */
    @Test
    @Config(application = ComponentTestApp::class)
    fun theTripSheetOpensTheHelperWhenServicesAreUnavailable() {
        LocalBackend().use { backend ->
            backend.start()
            val activity = launchMainActivity()
            val headless = activity.sheetChild<TripOverviewHeadlessFragment>()
            (activity.application as ComponentTestApp).component.playServicesAvailabilityProvider.get()
                .googlePlayServicesAvailabilityRepository.status.value = PermissionState.NotAvailable(18)
            // Returns once a resumed availability fragment is among the headless fragment's
            // children.
            await { headless.childFragmentManager.fragments.firstOrNull { it is GooglePlayServicesAvailabilityFragment && it.isResumed } }
        }
    }
}
