package helpcenter

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel
import io.jallalio.protos.customer.http.v2.CustomerProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.viewModel
import trip.config.TripConstants

/** The help centre, from the side menu and as the trip sheet's topic card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class HelpCenterTest {
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun sideMenuOpensHelpCentrePage() {
        backend.start()
        val activity = launchMainActivity()
        activity.findViewById<View>(R.id.help).performClick()
        val opened = await { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.sideMenu_items_help_url), opened.dataString)
    }

    /** Without a trip the card rotates through the default topics by the number of trips ordered. */
    @Test
    fun topicCardFollowsOrderedTrips() {
        backend.start()
        backend.customerProfile.profile = CustomerProfile(id = "c-1", firstName = "Ada", email = "ada@example.org")
        val component = ApplicationProvider.getApplicationContext<ComponentTestApp>().component
        component.userPreferences().putInt(TripConstants.tripOrderedCount, 3)
        // The signed-in customer's profile, as the app loads it at the start.
        component.customerProfileRepositoryProvider.get().downloadProfile().blockingGet()
        val viewModel = component.viewModel<CalraNexViewModel>()
        assertEquals(
            CalraNexViewModel.HelpTopic.HelpTopicCard.Stops,
            await { viewModel.topicState.value.takeIf { it != CalraNexViewModel.HelpTopic.Unknown } },
        )
    }
}
