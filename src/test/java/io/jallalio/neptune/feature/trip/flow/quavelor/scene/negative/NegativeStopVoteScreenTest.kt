/*
 * Drives the negative stop vote screen inside the real main activity, built by ComponentTestApp,
 * against an in-process backend. Each test calls openStopVote first, which seeds one category with
 * one option and feeds a committed wheelchair trip into the app. It then clicks the entry's
 * bad-vote view and returns the opened fragment. choose picks a row in the Compose list. Each test
 * then checks what the backend recorded and whether the fragment left. component stays null until
 * the activity is launched, so tearDown works even when a test fails earlier.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import android.view.View
import androidx.compose.ui.test.assertIsEnabled
import androidx.core.view.isVisible
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.config.ConfigImpl
import app.di.ComponentTestApp
import app.di.SingletonComponentImpl
import backend.LocalBackend
import flags.FeatureFlags
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewEvent
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointFragment
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category
import io.jallalio.protos.stopnetwork.cylalio.http.v1.FeedbackOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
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
 * On screen: the trip sheet stop vote entry's bad vote (its image; the trip navigator's negativeQuaveLorCallback)
 * opens the negative stop vote on the main graph; the chosen category and its checked reason are
 * sent to the local backend, and the screen closes once the vote counts. Other reasons alone send
 * their text without a category; a refused vote shows the error and keeps the screen and its choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class NegativeStopVoteScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()
    /**
     * Nullable, so tearDown's safe calls skip the pusher teardown when a test fails before the
     * component is known.
     */
    private var component: SingletonComponentImpl? = null

    @After
    fun tearDown() {
        component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    /**
     * Returns false instead of failing: assertExists throws when no node has the text, and
     * runCatching turns that into a failure result.
     */
    private fun shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    /** A committed wheelchair trip offers the stop vote; the entry's bad vote opens the screen. */
    private fun openStopVote(): NegativeQuaveLorFragment {
        // Seeded before the backend starts. Its English titles are the texts that choose and the
        // tests look for in the list.
        backend.stopVote.categories += Category(
            key = "dirty", title = mapOf("en" to "Dirty stop"),
            options = listOf(FeedbackOption(key = "litter", title = mapOf("en" to "Litter on the ground"))),
        )
        backend.start()
        val activity = launchMainActivity()
        // Remembered here so tearDown can reach the same component.
        val singleton = (activity.application as ComponentTestApp).component.also { component = it }
        (singleton.configProviderProvider.get() as ConfigImpl).writeSlot(FeatureFlags.quaveLor, true, true)
        val trip = airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED)
            .copy(seat_info = SeatInfo(seats = 1, wheelchairs = 1), driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL)
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        singleton.pollStoredMessages(500L)
        // The trip sheet's stop vote entry offers the vote; its bad vote (the image) opens the screen.
        val entry = activity.sheetChild<QuaveLorEntryPointFragment>()
        // ViewModelProvider on the entry fragment returns that fragment's own view model. The bad
        // vote is clicked only once that view model shows no vote given yet.
        await { ViewModelProvider(entry)[QuaveLorEntryPointViewModel::class.java].state.value as? QuaveLorEntryPointViewModel.State.Available.None }
        // The bad-vote view is found by this string as its content description, not as visible
        // text.
        val negativeVote = entry.getString(R.string.quaveLor_entryPoint_negative)
        await {
            // Returns null from the await block until the entry's view exists and is visible, so
            // await keeps polling.
            val root = entry.view?.takeIf { it.isVisible } ?: return@await null
            // The list is filled with every view whose content description matches. singleOrNull
            // and the click-listener check make the wait last until exactly one clickable match
            // exists.
            arrayListOf<View>().also { root.findViewsWithText(it, negativeVote, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
                .singleOrNull()?.takeIf { it.hasOnClickListeners() }
        }.performClick()
        // The screen opens inside the activity's nav host, and its current destination is the
        // host's primary navigation fragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return await { host.childFragmentManager.primaryNavigationFragment as? NegativeQuaveLorFragment }
    }

    /** Opens the list's [row] until [shown] stays (a later emission of the trip flows shows the list again). */
    private fun choose(row: String, shown: String) = compose.waitUntil(60_000) {
        // Clicks the row whenever it is on screen, so a list shown again is reopened. The wait
        // ends only once the target text is showing, or fails after 60 seconds. For example, a
        // first pass clicks "Dirty stop" but the option is not yet drawn and returns false; a
        // later pass finds "Litter on the ground" and returns true.
        if (shows(row)) compose.onNodeWithText(row).performClick()
        shows(shown)
    }

    @Test
    fun aCategoryAndItsReasonAreSent() {
        val screen = openStopVote()

        choose("Dirty stop", "Litter on the ground")
        // Checks the category's only option.
        compose.onNodeWithText("Litter on the ground").performClick()
        compose.onNodeWithText("Send feedback").performClick()

        // Waits until the backend holds exactly one vote.
        val vote = await { backend.stopVote.votes.singleOrNull() }
        // The vote must carry the trip, stop and service area ids and the chosen category key,
        // with only the checked option key.
        assertEquals(listOf("trip-1", "p", "hamburg", "dirty", listOf("litter")), listOf(vote.trip_id, vote.stop_id, vote.service_area_uuid, vote.negative?.category_key, vote.negative?.selected_option_keys))
        // The screen counts as closed once it is being removed or is no longer added.
        await { screen.takeIf { it.isRemoving || !it.isAdded } }
        // Lets Compose settle before teardown closes the backend.
        compose.waitForIdle()
    }

    @Test
    fun otherReasonsAloneSendTheTextWithoutACategory() {
        val screen = openStopVote()

        choose("Other reasons", "What else was wrong?")
        // The only node with a set-text action is the free-text field opened by "Other reasons".
        compose.onNode(hasSetTextAction()).performTextInput("No shelter from the rain")
        compose.onNodeWithText("Send feedback").performClick()

        val vote = await { backend.stopVote.votes.singleOrNull() }
        // With no category chosen, the category key comes back empty and the option list is empty;
        // only the typed text is sent.
        assertEquals(listOf("", emptyList<String>(), "No shelter from the rain"), listOf(vote.negative?.category_key, vote.negative?.selected_option_keys, vote.negative?.other_reason))
        await { screen.takeIf { it.isRemoving || !it.isAdded } }
        compose.waitForIdle()
    }

    @Test
    fun aRefusedVoteShowsTheErrorAndKeepsTheChoice() {
        val screen = openStopVote()
        // The screen fragment's own view model, read later to see the refusal.
        val viewModel = ViewModelProvider(screen)[NegativeQuaveLorViewModel::class.java]

        choose("Dirty stop", "Litter on the ground")
        compose.onNodeWithText("Litter on the ground").performClick()
        // The backend no longer knows the category, so it refuses the vote.
        backend.stopVote.categories.clear()
        // The category was already chosen on screen, so the send still goes out with its key.
        compose.onNodeWithText("Send feedback").performClick()

        // submitResult wraps each event. The wait ends when its content is the error event.
        await { viewModel.submitResult.value?.takeIf { it.content == ViewEvent.ShowCylaLioError } }
        val state = viewModel.viewState.value as ViewState.FeedbackOptions
        // After the refusal, submission is no longer in progress and the single option is still
        // checked.
        assertEquals(listOf(false, listOf(true)), listOf(state.isSubmissionInProgress, state.feedbackOptionStates.map { it.isChecked }))
        assertEquals(emptyList<Any>(), backend.stopVote.votes)
        // The send button is enabled again, so the same choice can be sent once more.
        compose.onNodeWithText("Send feedback").assertIsEnabled()
        compose.waitForIdle()
        // The screen stays added after the error.
        assertTrue(screen.isAdded)
    }
}
