/*
 * Tests the pusher session on a SingletonComponentImpl built straight from the application
 * context, signed in against a LocalBackend. The first test refreshes the service config,
 * initializes the pusher config actions and waits for the connection config they produce. The
 * second test stores messages in the backend, starts polling and reads the trip-info source. After
 * each test, the pusher config is torn down and the backend is closed.
 */
package pusher.config

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.pollStoredMessages
import testing.signIn

/**
 * The pusher session (realtime for the trip screens): the config manager joins the service config's IoT
 * endpoint with the caller's identity, and with no MQTT connection it polls the stored-messages
 * API and hands each topic's latest message to its source.
 */
@RunWith(RobolectricTestRunner::class)
class PusherFallbackTest {

    /**
     * Each test instance gets a new backend. Each test starts it, and tearDown closes it.
     */
    private val backend = LocalBackend()
    /**
     * Every test must assign this before it ends, because tearDown reads it to tear the pusher
     * config down.
     */
    private lateinit var component: SingletonComponentImpl

    @After
    fun tearDown() {
        component.pusherConfigActionsProvider.get().teardown()
        backend.close()
    }

    /**
     * A fixed committed trip; only the trip id changes between calls.
     */
    private fun tripInfo(tripId: String) = TripInfo(
        trip_id = tripId,
        service_area_uuid = "hamburg",
        seat_info = SeatInfo(seats = 2),
        origin = NamedLocation(Location(53.55, 9.99), "Jungfernstieg 1"),
        destination = NamedLocation(Location(53.56, 10.0), "Mundsburg 2"),
        pickup_time_range = TimeRange(Instant.ofEpochSecond(1000), Instant.ofEpochSecond(1300)),
        delivery_time_range = TimeRange(Instant.ofEpochSecond(2000), Instant.ofEpochSecond(2300)),
        execution_status = ExecutionStatus.EXECUTION_STATUS_COMMITTED,
    )

    /**
     * The correlation id follows the sequence number, so seq 2 gives "c2". The payload is wrapped
     * in an Envelope, whose encoded bytes become the Publish payload.
     */
    private fun publish(seq: Long, payload: ByteArray) = Publish(
        namespace = "trip-experience", producer_id = "tripx-pass-app-backend", schema = "trip-info",
        correlation_id = "c$seq", seq_nr = seq,
        payload = Envelope(payload = okio.ByteString.of(*payload)).encodeByteString(),
    )

    /**
     * Starts the backend, builds and signs in the component, then starts polling the stored
     * messages every 5000 ms.
     */
    private fun start(): SingletonComponentImpl {
        backend.start()
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        component.pollStoredMessages(5000L)
        return component
    }

    @Test
    fun theConnectionConfigJoinsTheServiceConfigsEndpointAndTheCallersIdentity() = runBlocking {
        backend.start()
        component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val serviceConfig = component.serviceConfigRepositoryProvider.get()
        // The endpoint asserted below is read from this same repository's configFlow.
        serviceConfig.refresh()

        component.pusherConfigActionsProvider.get().initialize()
        // filterNotNull skips the holder's empty value. If no config arrives within 60 s,
        // withTimeout fails the test.
        val config = withTimeout(60_000) {
            component.connectionConfigHolderProvider.get().getConfigFlow().filterNotNull().first()
        }

        // single() also requires the backend to have mapped exactly one identity, the signed-in
        // caller's.
        assertEquals(backend.identityMapping.identities.values.single(), config.identityId)
        assertEquals(serviceConfig.configFlow.first().iotEndpoint, config.endpoint)
    }

    @Test
    fun anUnreadableMessageKeepsTheLastTripInfo() = runBlocking {
        // Message 1 is stored before polling starts, so an early poll can return it.
        backend.storedMessages.publish(publish(1, tripInfo("trip-1").encode()))
        val trips = start().tripInfoSourceProvider.get()
        withTimeout(60_000) { trips.storageFlow.filterNotNull().first() }

        backend.storedMessages.publish(publish(2, byteArrayOf(0x7f, 0x7f)))
        // Polled every 5 s: the next request asks for what comes after 1.
        withTimeout(60_000) {
            // The wait counts requests to the data path, 200 ms at a time, rather than watching
            // the flow. The flow must not change here.
            while (backend.received.count { it.path == "data" } < 3) delay(200)
        }

        // The trip-info is still trip-1, and the valid sequence number stays at 1, not 2.
        assertEquals("trip-1", trips.storageFlow.value!!.envelope.data.tripId)
        assertEquals(1L, trips.validSequenceNumber)
    }
}
