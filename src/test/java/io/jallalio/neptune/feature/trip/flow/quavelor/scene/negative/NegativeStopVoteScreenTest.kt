package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import app.config.ConfigImpl
import app.di.ActivityComponentImpl
import app.di.ComponentTestApp
import app.di.SingletonComponentImpl
import backend.LocalBackend
import flags.FeatureFlags
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category
import io.jallalio.protos.stopnetwork.cylalio.http.v1.FeedbackOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.viewModel

/**
 * Job 19 on screen: the stop vote entry's bad vote (the trip navigator's negativeQuaveLorCallback)
 * opens the negative stop vote on the main graph; the chosen category and its checked reason are
 * sent to the local backend, and the screen closes once the vote counts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class NegativeStopVoteScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()
    private var component: SingletonComponentImpl? = null

    @After
    fun tearDown() {
        component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    private fun shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    @Test
    fun aCategoryAndItsReasonAreSent() {
        backend.stopVote.categories += Category(
            key = "dirty", title = mapOf("en" to "Dirty stop"),
            options = listOf(FeedbackOption(key = "litter", title = mapOf("en" to "Litter on the ground"))),
        )
        backend.start()
        val activity = launchMainActivity()
        val singleton = (activity.application as ComponentTestApp).component.also { component = it }
        (singleton.configProviderProvider.get() as ConfigImpl).put(FeatureFlags.quaveLor, true, sharedPrefs = false, isSync = true)
        val trip = airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED)
            .copy(seat_info = SeatInfo(seats = 1, wheelchairs = 1), driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL)
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        singleton.pollStoredMessages(500L)
        // The trip sheet's stop vote entry offers the vote (its bad vote opens the screen).
        val entry = singleton.viewModel<QuaveLorEntryPointViewModel>()
        await { entry.state.value as? QuaveLorEntryPointViewModel.State.Available.None }

        (activity.generatedComponent() as ActivityComponentImpl).tripNavigator.negativeQuaveLorCallback.execute()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? NegativeQuaveLorFragment }

        // A later emission of the trip flows shows the list again: choose until the options stay.
        compose.waitUntil(60_000) {
            if (shows("Dirty stop")) compose.onNodeWithText("Dirty stop").performClick()
            shows("Litter on the ground")
        }
        compose.onNodeWithText("Litter on the ground").performClick()
        compose.onNodeWithText("Send feedback").performClick()

        val vote = await { backend.stopVote.votes.singleOrNull() }
        assertEquals(listOf("trip-1", "p", "dirty", listOf("litter")), listOf(vote.trip_id, vote.stop_id, vote.negative?.category_key, vote.negative?.selected_option_keys))
        await { screen.takeIf { it.isRemoving || !it.isAdded } }
        compose.waitForIdle()
    }
}
