package testing

import app.config.ConfigImpl
import app.di.SingletonComponentImpl
import config.pusher.PusherConfig
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import okio.ByteString

/** A trip-info message of the trip backend as the stored-messages API holds it. */
fun tripInfoMessage(seq: Long, payload: ByteString) = Publish(
    namespace = "trip-experience", producer_id = "tripx-pass-app-backend", schema = "trip-info",
    correlation_id = "t$seq", seq_nr = seq, payload = Envelope(payload = payload).encodeByteString(),
)

/** Starts the pusher session on its stored-messages fallback (there is no MQTT broker in tests). */
fun SingletonComponentImpl.pollStoredMessages(pollingMillis: Long? = null) {
    val config = configProviderProvider.get() as ConfigImpl
    config.writeSlot(PusherConfig.httpFallbackEnabled, true, true)
    config.writeSlot(PusherConfig.httpFallbackThresholdMillis, 0L, true)
    pollingMillis?.let { config.writeSlot(PusherConfig.httpFallbackPollingFrequencyMillis, it, true) }
    pusherConfigActionsProvider.get().maintain()
}
