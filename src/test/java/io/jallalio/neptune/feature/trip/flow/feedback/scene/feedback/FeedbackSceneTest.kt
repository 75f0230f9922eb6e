package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigImpl
import app.di.ActivityComponentImpl
import app.di.ComponentTestApp
import app.feedback.FeedbackFlags
import backend.LocalBackend
import com.google.firebase.analytics.FirebaseAnalytics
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
 * On screen: the rating prompt's detailed feedback (the trip navigator's
 * tripSelectCallback, new feedback switched on) opens the feedback scene on the main graph; a bad
 * trip's chosen category, then its trip reason, are sent to the local backend. Up from the reasons
 * returns to the categories with the choice kept; up from there leaves without sending.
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

    /** Opens the detailed feedback of a bad trip "trip-9" as the rating prompt does, with one category offered. */
    private fun openFeedback(): Pair<FeedbackFragment, app.di.SingletonComponentImpl> {
        backend.feedback.categories += FeedbackCategory(id = "c1", name = mapOf("en" to "Dirty seats"))
        backend.start()
        val activity = launchMainActivity()
        val singleton = (activity.application as ComponentTestApp).component
        (singleton.configProviderProvider.get() as ConfigImpl).writeSlot(FeedbackFlags.newFeedbackEnabled, true, true)
        singleton.analyticsProvider.get().isEnabled = true

        (activity.generatedComponent() as ActivityComponentImpl).tripNavigator.tripSelectCallback.navigateToFeedback("trip-9", false)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return await { host.childFragmentManager.primaryNavigationFragment as? FeedbackFragment } to singleton
    }

    @Test
    fun aBadTripsCategoryAndReasonAreSent() {
        val before = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).loggedEvents.size
        val (screen, _) = openFeedback()

        waitForText("Dirty seats")
        compose.onNodeWithText("Dirty seats").performClick()
        compose.onNodeWithText("Continue").performClick()
        waitForText("Errands")
        compose.onNodeWithText("Errands").performClick()
        compose.onNodeWithText("Send feedback").performClick()

        val sent = await { backend.feedback.detailed["trip-9"] }
        // Each step's screen view is tracked.
        val views = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).loggedEvents.drop(before).filter { it.startsWith("view_detailed") }
        assertEquals(listOf("view_detailed_feedback", "view_detailed_trip_reasons"), views)
        assertEquals(listOf("c1"), sent.category_ids)
        assertEquals(false, sent.positive)
        assertEquals(listOf(TripReason.Reason.REASON_ERRANDS), sent.trip_reason?.reasons)
        await { screen.takeIf { it.isRemoving || !it.isAdded } }
        compose.waitForIdle()
    }

    @Test
    fun upFromTheReasonsKeepsTheCategoryAndUpAgainLeavesWithoutSending() {
        val (screen, singleton) = openFeedback()

        waitForText("Dirty seats")
        compose.onNodeWithText("Dirty seats").performClick()
        compose.onNodeWithText("Continue").performClick()
        waitForText("Errands")
        // The transitions end before the next tap (both steps show the bar and the buttons while they run).
        compose.waitForIdle()
        compose.onNodeWithTag("navigationIconButton").performClick()
        waitForText("Continue")
        compose.waitForIdle()
        compose.onNodeWithText("Continue").assertIsEnabled()
        compose.onNodeWithTag("navigationIconButton").performClick()

        await { screen.takeIf { it.isRemoving || !it.isAdded } }
        compose.waitForIdle()
        assertEquals(null, backend.feedback.detailed["trip-9"])
        // Leaving counts as finished on this device: the rating prompt does not ask again.
        val completed = singleton.cacheStoreProvider.get().observeValues(app.feedbackrepository.FeedbackCompletedOnClientRepositoryImpl.topic)
        assertEquals(setOf("trip-9"), completed.value)
    }
}
