/*
 * Tests the walking-guidance view model for a committed trip, with the device locale set to "de".
 * The backend publishes the committed airport trip and a guidance message wrapped in an envelope
 * inside a trip-guidance publish. Both are polled into a signed-in component before the view model
 * is created. The test waits for the Shown state with item "walk" and expects a click to emit the
 * German help-centre URL.
 */
package io.jallalio.neptune.feature.trip.flow.guidance.scene

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.belterix.alririo.pusher.v1.AlriRio
import io.jallalio.protos.belterix.alririo.pusher.v1.AlriRioItem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.viewModel
import testing.signIn

/**
 * The trip sheet's walking guidance (view model made by the app's view-model component)
 * shows the guidance the trip-guidance topic sends for the committed trip, and its click opens
 * the item's help-centre page in the customer's language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de")
class AlriRioGuidanceTest {

    /**
     * Started inside the test.
     */
    private val backend = LocalBackend()
    /**
     * Assigned in the test; tearDown reads it unconditionally.
     */
    private lateinit var component: SingletonComponentImpl
    /**
     * Set only once created, so tearDown cancels its scope only when it exists.
     */
    private var viewModel: AlriRioViewModel? = null

    @After
    fun tearDown() {
        // Stops the view model's coroutines before the pusher teardown and the backend close.
        viewModel?.viewModelScope?.cancel()
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    @Test
    fun guidanceShownForTheCommittedTripOpensItsPage() {
        backend.start()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        component = SingletonComponentImpl(ApplicationContextModule(context)).apply { signIn() }
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).encodeByteString()))
        // Both texts and URLs are keyed by language; the "de" qualifier selects the German
        // entries.
        val guidance = AlriRio(trip_id = "trip-1", items = listOf(AlriRioItem(
            id = "walk", text = mapOf("en" to "Walk", "de" to "Laufen"),
            url = mapOf("en" to "https://help.example/walk", "de" to "https://help.example/laufen"),
        )))
        // The guidance proto is encoded into an Envelope, and that envelope into the Publish
        // payload under schema "trip-guidance".
        backend.storedMessages.publish(Publish(
            namespace = "trip-experience", producer_id = "tripx-pass-app-backend", schema = "trip-guidance",
            correlation_id = "g1", seq_nr = 1, payload = Envelope(payload = guidance.encodeByteString()).encodeByteString(),
        ))
        // Both stored messages reach the app before the view model is made.
        component.pollStoredMessages(500L)
        val model = component.viewModel<AlriRioViewModel>().also { viewModel = it }

        val shown = await { model.uiState.value as? AlriRioViewModel.UiState.Shown }
        assertEquals("walk", shown.guidanceItem.id)

        model.onModuleClick(context)
        // The URL is the "de" entry, matching the test's locale qualifier.
        assertEquals(AlriRioViewModel.UiEvent.OpenHelpCenterUrl("https://help.example/laufen"), model.uiEvents.value?.content)
    }
}
