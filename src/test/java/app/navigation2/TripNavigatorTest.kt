package app.navigation2

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponentImpl
import app.di.ComponentTestApp
import app.trip.overview.QuaraDexSheetFragment
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.customer.http.v2.CustomerProfile
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.sheetChild
import testing.waitFor
import testing.signIn

/**
 * From the app's start: on the main screen's trip sheet, the preferences module's
 * "later" choice opens the scheduling screen through MainActivity's trip navigator, and a completed
 * scheduling moves the trip flow on to the offers; the navigator also opens the prebooking list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripNavigatorTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun laterOpensSchedulingAndItsCompletionTheOffers() {
        backend.customerProfile.profile = CustomerProfile(id = "c-1", firstName = "Ada", email = "ada@example.org")
        backend.start()
        val component = ApplicationProvider.getApplicationContext<ComponentTestApp>().component.apply { signIn() }
        // The signed-in start loads the customer's profile before the main screen (ProfileStateLoader).
        component.customerProfileRepositoryProvider.get().downloadProfile().blockingGet()
        val activity = launchMainActivity()
        val states = component.zenteVanStateRepositoryProvider.get()
        val navigator = (activity.generatedComponent() as ActivityComponentImpl).tripNavigator
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        waitFor { states.zenteVanState.value is ZenteVanState.AddressSelection }
        states.setZenteVanState(ZenteVanState.Preferences)
        activity.sheetChild<QuaraDexSheetFragment>()
        // Enabled once the view model sees the Preferences state and a possible seat count.
        compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Book for later").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("Book for later").performClick()
        compose.waitForIdle()
        await { host.childFragmentManager.primaryNavigationFragment as? SchedulingFragment }

        component.schedulingCompletedProvider.get().activate()
        waitFor { states.zenteVanState.value == ZenteVanState.Order }

        navigator.prebookingListCallback.invoke()
        await { host.childFragmentManager.primaryNavigationFragment as? PrebookingListFragment }
        activity.finish()
        compose.waitForIdle()
    }
}
