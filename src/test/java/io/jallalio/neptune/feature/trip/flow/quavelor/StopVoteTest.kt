package io.jallalio.neptune.feature.trip.flow.quavelor

import androidx.test.core.app.ApplicationProvider
import app.config.ConfigImpl
import app.di.SingletonComponentImpl
import app.util.event.Event
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import flags.FeatureFlags
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewEvent
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Stop
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange
import java.time.Instant
import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.viewModel

/**
 * Job 19: a wheelchair trip before pickup offers the stop vote; the negative vote's view model
 * (made by the app's view-model component) sends the chosen category for the trip's pickup stop,
 * and the vote counts once the stop voting reports it.
 */
@RunWith(RobolectricTestRunner::class)
class StopVoteTest {

    private val backend = LocalBackend()
    private lateinit var component: SingletonComponentImpl

    @After
    fun tearDown() {
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun aBadVoteOnThePickupStopIsSent() {
        backend.stopVote.categories += Category(key = "dirty")
        backend.start()
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        (component.configProviderProvider.get() as ConfigImpl).writeSlot(FeatureFlags.quaveLor, true, true)
        val now = Instant.now()
        val trip = TripInfo(
            trip_id = "trip-19", service_area_uuid = "hamburg", seat_info = SeatInfo(seats = 1, wheelchairs = 1),
            origin = NamedLocation(Location(53.55, 9.99), "Jungfernstieg"),
            destination = NamedLocation(Location(53.63, 9.99), "Airport"),
            pickup_time_range = TimeRange(now.plusSeconds(600), now.plusSeconds(900)),
            delivery_time_range = TimeRange(now.plusSeconds(1800), now.plusSeconds(2100)),
            pickup_stop = Stop(id = "stop-7", display_location = Location(53.551, 9.991)), execution_status = ExecutionStatus.EXECUTION_STATUS_COMMITTED,
            driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL,
        )
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        component.pollStoredMessages(500L)
        val viewModel = component.viewModel<NegativeQuaveLorViewModel>()
        val trips = component.tripInfoSourceProvider.get()
        await { trips.publishedData.value }

        val loaded = await { (viewModel.viewState.value as? ViewState.LoadState.Loaded)?.takeIf { it.categories.isNotEmpty() } }
        assertEquals(listOf("dirty"), loaded.categories.map { it.key })
        // The stop voting's params come with an emission of the trip flows (background dispatchers)
        // that may follow the first list and show it again: choose and submit until it is sent.
        await {
            if (viewModel.viewState.value is ViewState.LoadState.Loaded) viewModel.setViewState(ViewState.FeedbackOptions(categoryKey = "dirty"))
            viewModel.onSubmitCylaLio()
            (viewModel.viewState.value as? ViewState.FeedbackOptions)?.takeIf { it.isSubmissionInProgress }
        }

        await { viewModel.submitResult.value?.takeIf { it == Event(ViewEvent.ShowCylaLioSuccessAndNavigateBack) } }
        val vote = backend.stopVote.votes.single()
        assertEquals(listOf("trip-19", "stop-7", "hamburg", "dirty"), listOf(vote.trip_id, vote.stop_id, vote.service_area_uuid, vote.negative?.category_key))
    }
}
