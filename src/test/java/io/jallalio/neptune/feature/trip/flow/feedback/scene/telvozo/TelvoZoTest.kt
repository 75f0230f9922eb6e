/*
 * Tests the rating prompt after drop-off, where a delivered airport trip (sequence number 1) is
 * published and polled. The first test adds its own prompt fragment over the content view, taps
 * the enabled "Good" button and expects positive feedback for "trip-1". The other two tests switch
 * the in-app review flag on and use the sheet's prompt. They expect the navigation host to open a
 * detailed feedback fragment, including when the review manager's tasks fail. Buttons are found by
 * walking the prompt's view tree.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.NavHostFragment
import app.config.ConfigImpl
import app.di.ComponentTestApp
import app.feedback.FeedbackFlags
import app.review.InAppReviewManager
import app.review.ReviewManagerProvider
import backend.LocalBackend
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import io.jallalio.neptune.R
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.sheetChild
import testing.tripInfoMessage

/**
 * After drop-off the trip sheet's rating prompt (TelvoZoFragment, on the app's main screen
 * with its own view model) sends the rating the passenger taps to the feedback backend, and hands
 * on to the detailed feedback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TelvoZoTest {

    /**
     * Started at construction, before any activity launches.
     */
    private val backend = LocalBackend().apply { start() }
    /**
     * Nullable so tearDown skips the pusher teardown if no activity launched.
     */
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun aGoodRatingFromTheTripSheetReachesTheBackend() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        // The delivered status is what puts the trip in the rating stage.
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_DELIVERED).encodeByteString()))
        component.pollStoredMessages(500L)

        val prompt = TelvoZoFragment()
        // commitNow adds the fragment synchronously, so its view can be searched right away.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, prompt) }
        // listOfNotNull yields no buttons while the view is still null, so await keeps trying.
        val good = await {
            listOfNotNull(prompt.view).flatMap { buttons(it) }.firstOrNull { it.text == "Good" && it.isEnabled }
        }
        good.performClick()

        // Created feedback is stored per trip id.
        val sent = await { backend.feedback.created["trip-1"] }
        assertEquals(true, sent.positive)
    }

    /** With the in-app review on, "Good" in the trip sheet runs the review, then opens the detailed feedback. */
    @Test
    fun aGoodRatingWithTheReviewOnOpensTheDetailedFeedback() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        (component.configProviderProvider.get() as ConfigImpl).writeSlot(FeedbackFlags.inAppReviewEnabled, true, true)
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_DELIVERED).encodeByteString()))
        component.pollStoredMessages(500L)

        val prompt = activity.sheetChild<TelvoZoFragment>()
        await { prompt.view?.let { buttons(it) }?.firstOrNull { it.text == "Good" && it.isEnabled } }.performClick()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Either new or legacy feedback fragment matches, because both class names end in
        // "FeedbackFragment".
        await { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.javaClass.simpleName.endsWith("FeedbackFragment") } }
    }

    /** With the in-app review on and no store to review in, "Good" still opens the detailed feedback. */
    @Test
    fun aFailedReviewStillOpensTheDetailedFeedback() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        (component.configProviderProvider.get() as ConfigImpl).writeSlot(FeedbackFlags.inAppReviewEnabled, true, true)
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_DELIVERED).encodeByteString()))
        component.pollStoredMessages(500L)

        val prompt = activity.sheetChild<TelvoZoFragment>()
        // Replaced before the click, so "Good" runs this manager instead of the default.
        prompt.inAppReviewHelper = InAppReviewManager(object : ReviewManagerProvider {
            override fun getReviewManager() = object : ReviewManager {
                // Both calls return tasks that have already failed.
                override fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forException(IllegalStateException("no store"))
                override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> = Tasks.forException(IllegalStateException("no store"))
            }
        })
        await { prompt.view?.let { buttons(it) }?.firstOrNull { it.text == "Good" && it.isEnabled } }.performClick()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The failed review must not block navigation to the detailed feedback.
        await { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.javaClass.simpleName.endsWith("FeedbackFragment") } }
    }

    /**
     * Collects buttons depth first in child order; Button is matched first and is not searched
     * further.
     */
    private fun buttons(view: android.view.View): List<Button> = when (view) {
        is Button -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
