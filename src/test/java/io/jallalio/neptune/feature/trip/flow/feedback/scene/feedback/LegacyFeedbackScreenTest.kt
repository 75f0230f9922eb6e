/*
 * Opens the legacy detailed feedback screen for "trip-9" with the new-feedback flag left at its
 * default. The backend offers one category. The test ticks that category, types a message and
 * presses the primary button once it is shown and enabled. It then checks the backend's detailed
 * feedback and that the screen is leaving.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.feedback.binding.LegacyFeedbackBinding
import app.di.ActivityComponentImpl
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.protos.customer.telvozo.http.v2.FeedbackCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.innerButton
import testing.launchMainActivity

/**
 * With new feedback switched off (the default): the rating prompt's detailed feedback (the
 * trip navigator's tripSelectCallback) opens the legacy feedback screen; a bad trip's chosen
 * category and message are sent to the local backend and the screen leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class LegacyFeedbackScreenTest {

    /**
     * Not started here; the test adds categories first.
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aBadTripsCategoryAndMessageAreSent() {
        // The single category "c1" is the one expected in the sent feedback.
        backend.feedback.categories += FeedbackCategory(id = "c1", name = mapOf("en" to "Dirty seats"))
        // Started after the category is added, so the screen loads it.
        backend.start()
        val activity = launchMainActivity()
        (activity.generatedComponent() as ActivityComponentImpl).tripNavigator.tripSelectCallback.navigateToFeedback("trip-9", false)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The screen is awaited as the primary navigation fragment after the navigation call.
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? LegacyFeedbackFragment }

        // The binding is recovered from the fragment's view once it exists.
        val binding = await { screen.view?.let { DataBindingUtil.getBinding<LegacyFeedbackBinding>(it) } }
        // Picks the toggle by its label, so the click hits the "Dirty seats" category.
        await { binding.categorySelector.findViewById<CheckBox>(R.id.toggle)?.takeIf { it.text.toString() == "Dirty seats" } }.performClick()
        // Waits until the comment input is visible before typing into it.
        await { binding.commentInput.takeIf { it.isShown } }.setText("Seats were wet")
        // The primary button is clicked only when shown and enabled.
        await { binding.primaryButton.innerButton()?.takeIf { it.isShown && it.isEnabled } }.performClick()

        // Feedback is stored per trip id.
        val sent = await { backend.feedback.detailed["trip-9"] }
        assertEquals(listOf("c1"), sent.category_ids)
        assertEquals(false, sent.positive)
        assertEquals("Seats were wet", sent.message)
        // The screen is done once it is removing or no longer added.
        await { screen.takeIf { it.isRemoving || !it.isAdded } }
    }
}
