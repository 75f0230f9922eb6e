/*
 * Feeds encoded Publish messages into a PusherSyncController and reads back what it stored. The
 * controller runs with default settings, a frozen clock and an in-memory TripPublisher. Each
 * receive call encodes a Publish in namespace "trip" and passes the bytes to onPublishBytes. The
 * Storage fake turns whatever the controller publishes into a PublishEntity whose envelope data is
 * the payload text. The tests pin down which sequence numbers replace the stored message, and that
 * a publish without a payload resets the store.
 */
package app.pusher2

import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import app.idling.PusherIdlingResource
import app.iot2.IotMqttClientImpl
import app.pusher.PusherPublishParser
import app.trip.publishing.TripPublisher
import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor
import io.jallalio.neptune.shared.pusher.storage.model.EnvelopeEntity
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntity
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pusher.republish.PusherRepublishTracker
import util.time.DateProvider

@RunWith(RobolectricTestRunner::class)
class PusherSyncControllerTest {

    /** Keeps the last stored publish as its payload text. */
    private class Storage : TripPublisher<String> {
        /**
         * Holds null until the first publish and again after reset, so an assertNull on it means
         * the controller reset the store.
         */
        val state = MutableStateFlow<PublishEntity<String>?>(null)
        override fun events() = state
        override suspend fun initialize() {}
        override suspend fun publish(publish: Publish) {
            // The payload!! makes this fake assume that every message the controller publishes
            // carries a payload.
            state.value = PublishEntity(
                publish.namespace, publish.producer_id, publish.schema, publish.correlation_id,
                EnvelopeEntity(null, publish.payload!!.utf8()), publish.seq_nr, null
            )
        }
        override suspend fun reset() { state.value = null }
        override suspend fun close() {}
    }

    private val defaults = object : SettingsReader {
        // Every option reads as its declared default, so the controller and the republish tracker
        // both run with default configuration.
        override fun <T> readValue(key: ConfigOptionBase<T>): T = key.default
        override fun readStrings(): Map<String, String> = emptyMap()
        override fun <T> readSetting(key: ConfigOptionBase<T>, logging: Boolean): T = key.default
    }
    private val clock = object : DateProvider {
        // The clock always returns Date(0), so no time-based logic sees time pass during a test.
        override fun getDate() = Date(0)
    }
    private val storage = Storage()
    /**
     * Dispatchers.Unconfined starts the controller's coroutines on the calling thread until their
     * first suspension, so the store is read right after receive returns without any waiting.
     */
    private val controller = PusherSyncController(
        defaults, clock, IotMqttClientImpl(), storage,
        PusherTopicDescriptor("trip", "tripx", "trip-info", MessageStyle.StoreForward),
        PusherPublishParser(), PusherRepublishTracker(defaults, clock), PusherIdlingResource(), Dispatchers.Unconfined
    )

    /**
     * A null payload leaves payload unset in the encoded Publish, and seq may be null as well.
     */
    private fun receive(seq: Long?, payload: String?) = controller.onPublishBytes(
        Publish(namespace = "trip", correlation_id = "c", seq_nr = seq, payload = payload?.encodeUtf8()).encode()
    )

    @Test
    fun onlyNewerSequenceNumbersReplaceTheStoredMessage() {
        // Trace: 5 is stored; a second 5 is a duplicate and 4 is older, so neither replaces
        // "five"; 6 is newer, so it becomes both the stored data and validSequenceNumber.
        receive(5, "five")
        receive(5, "five again")
        receive(4, "four")
        assertEquals("five", storage.state.value?.envelope?.data)

        receive(6, "six")
        assertEquals("six", storage.state.value?.envelope?.data)
        assertEquals(6L, controller.validSequenceNumber)
    }

    @Test
    fun anEmptyPublishClearsTheStore() {
        receive(5, "five")
        // A newer sequence number with no payload is expected to clear the store rather than keep
        // "five".
        receive(9, null)
        assertNull(storage.state.value)
    }
}
