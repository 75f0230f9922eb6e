/*
 * Tests PusherPublishParser.decodePublish on encoded Publish messages and on raw bytes. It also
 * tests PusherRepublishTracker's expiry check with a movable fake clock. Publish messages are
 * built and encoded with the protobuf model, then fed to the parser as bytes.
 */
package app.pusher

import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import io.jallalio.neptune.shared.pusher.client.iot.model.PublishResult
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.time.Instant
import java.util.Date
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pusher.republish.PusherRepublishTracker
import util.time.DateProvider

@RunWith(RobolectricTestRunner::class)
class PusherPublishParserTest {

    @Test
    fun publishWithPayloadCarriesItsSequenceAndExpiry() {
        val bytes = Publish(
            namespace = "trip", producer_id = "p", schema = "s", correlation_id = "c1",
            payload = "data".encodeUtf8(), seq_nr = 7, stored_until = Instant.ofEpochSecond(100)
        ).encode()

        // With a payload the result is HasMessage; otherwise the cast fails the test.
        val result = PusherPublishParser.decodePublish(bytes) as PublishResult.Success.HasMessage

        assertEquals("c1", result.correlationId)
        assertEquals(7L, result.sequenceNumber)
        // stored_until of 100 seconds becomes a Date of 100000 milliseconds.
        assertEquals(Date(100_000), result.storedUntil)
    }

    @Test
    fun publishWithoutPayloadIsNoMessageAndGarbageIsAnError() {
        assertEquals(
            PublishResult.Success.NoMessage("c2"),
            PusherPublishParser.decodePublish(Publish(correlation_id = "c2").encode())
        )
        // Bytes that are not a valid Publish decode to Error instead of throwing.
        assertEquals(PublishResult.Error, PusherPublishParser.decodePublish(byteArrayOf(0x0a, 0x7f)))
    }

    @Test
    fun republishAnswerIsLateOnlyAfterTheConfiguredTimeout() {
        var now = 1_000L
        // getDate reads now on each call, so changing now moves the tracker's time.
        val clock = object : DateProvider {
            override fun getDate() = Date(now)
        }
        val defaults = object : SettingsReader {
            override fun <T> readValue(key: ConfigOptionBase<T>): T = key.default
            override fun readStrings(): Map<String, String> = emptyMap()
            override fun <T> readSetting(key: ConfigOptionBase<T>, logging: Boolean): T = key.default
        }
        val tracker = PusherRepublishTracker(defaults, clock)
        // The republish was recorded at 1000 ms, so 2500 ms of waiting ends at 3500.
        val info = PusherRepublishTracker.RepublishInfo(timestamp = 1_000L, topicDescription = "Trips", correlationId = "c")

        now = 3_500L // exactly the default 2500 ms timeout
        assertFalse(tracker.isExpired(info))
        // One millisecond past the timeout counts as expired, so expiry needs the elapsed time to
        // strictly exceed 2500 ms.
        now = 3_501L
        assertTrue(tracker.isExpired(info))
    }
}
