package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import app.config.ConfigImpl
import app.di.ActivityComponentImpl
import app.di.ComponentTestApp
import app.feedback.FeedbackFlags
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.protos.customer.telvozo.http.v2.FeedbackCategory
import io.jallalio.protos.customer.telvozo.http.v2.TripReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity

/**
 * Job 18 on screen: the rating prompt's detailed feedback (the trip navigator's
 * tripSelectCallback, new feedback switched on) opens the feedback scene on the main graph; a bad
 * trip's chosen category, then its trip reason, are sent to the local backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class, qualifiers = "w1600dp-h1000dp")
class FeedbackSceneTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess }

    @Test
    fun aBadTripsCategoryAndReasonAreSent() {
        backend.feedback.categories += FeedbackCategory(id = "c1", name = mapOf("en" to "Dirty seats"))
        backend.start()
        val activity = launchMainActivity()
        val singleton = (activity.application as ComponentTestApp).component
        (singleton.configProviderProvider.get() as ConfigImpl).writeSlot(FeedbackFlags.newFeedbackEnabled, true, true)

        (activity.generatedComponent() as ActivityComponentImpl).tripNavigator.tripSelectCallback.navigateToFeedback("trip-9", false)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? FeedbackFragment }

        waitForText("Dirty seats")
        compose.onNodeWithText("Dirty seats").performClick()
        compose.onNodeWithText("Continue").performClick()
        waitForText("Errands")
        compose.onNodeWithText("Errands").performClick()
        compose.onNodeWithText("Send feedback").performClick()

        val sent = await { backend.feedback.detailed["trip-9"] }
        assertEquals(listOf("c1"), sent.category_ids)
        assertEquals(false, sent.positive)
        assertEquals(listOf(TripReason.Reason.REASON_ERRANDS), sent.trip_reason?.reasons)
        await { screen.takeIf { it.isRemoving || !it.isAdded } }
        compose.waitForIdle()
    }
}
