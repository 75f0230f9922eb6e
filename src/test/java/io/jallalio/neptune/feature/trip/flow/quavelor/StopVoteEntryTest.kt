/*
 * Checks the stop vote entry's good vote end to end against an in-process LocalBackend. The test
 * starts the backend, builds the singleton component, signs in and turns the quaveLor flag on. It
 * then publishes a committed wheelchair trip as a stored message, polls it into the app and drives
 * the entry's view model. Only the backend's recorded votes and the view model's state are
 * checked. tearDown reads component, so it relies on the test having assigned it.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor

import androidx.test.core.app.ApplicationProvider
import app.config.ConfigImpl
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import flags.FeatureFlags
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel.State
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.airportTrip
import testing.await
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.viewModel
import testing.signIn

/**
 * The trip sheet's stop vote entry (its view model, made by the app's view-model
 * component) sends a good vote on a wheelchair trip's pickup stop and shows it as given.
 */
@RunWith(RobolectricTestRunner::class)
class StopVoteEntryTest {

    private val backend = LocalBackend()
    /**
     * lateinit: assigned inside the test, after the backend has started.
     */
    private lateinit var component: SingletonComponentImpl

    @After
    fun tearDown() {
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun aGoodVoteOnThePickupStopIsSent() {
        backend.start()
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        (component.configProviderProvider.get() as ConfigImpl).writeSlot(FeatureFlags.quaveLor, true, true)
        // One seat, one wheelchair and manual driving are the trip shape this test relies on for
        // the entry to offer the vote.
        val trip = airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED)
            .copy(seat_info = SeatInfo(seats = 1, wheelchairs = 1), driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL)
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        component.pollStoredMessages(500L)
        val viewModel = component.viewModel<QuaveLorEntryPointViewModel>()

        // await polls until its block yields non-null. None is the state with no vote given yet,
        // so the vote is made only from that state.
        await { viewModel.state.value as? State.Available.None }
        viewModel.animate()

        // singleOrNull stays null while no vote or more than one vote is recorded, so the wait
        // ends only on exactly one.
        val vote = await { backend.stopVote.votes.singleOrNull() }
        // Only whether the vote is positive is checked, not the positive part's content.
        assertEquals(listOf("trip-1", "p", true), listOf(vote.trip_id, vote.stop_id, vote.positive != null))
        await { (viewModel.state.value as? State.Available.Positive)?.takeIf { it.shouldPlayAnimation } }
    }
}
