package pusherstore

import app.pusher.mapping.toEnvelope
import io.jallalio.neptune.shared.pusher.storage.model.EnvelopeEntity
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntity
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntityResult
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.util.Date

/**
 * Turns a stored or received Publish into the entity a pusher storage holds: the payload is a
 * common Envelope whose own payload [decoder] reads as the topic's proto, which [mapper] maps to
 * the client model.
 */
class DataStoreCodec<P, T : Any>(
    private val decoder: (ByteArray) -> P,
    private val mapper: (P) -> T,
) {

    /**
     * A Publish without payload is MissingData; a payload that does not decode or map is Unknown.
     */
    fun convert(publish: Publish): PublishEntityResult {
        val payload = publish.payload ?: return PublishEntityResult.Error.MissingData
        val envelope = try {
            Envelope.ADAPTER.decode(payload).toEnvelope()
        } catch (e: Exception) {
            return PublishEntityResult.Error.Unknown
        }
        val data = try {
            mapper(decoder(envelope.payload))
        } catch (e: Exception) {
            return PublishEntityResult.Error.Unknown
        }
        return PublishEntityResult.Success(
            PublishEntity(
                publish.namespace,
                publish.producer_id,
                publish.schema,
                publish.correlation_id,
                EnvelopeEntity(envelope.metadata, data),
                publish.seq_nr,
                publish.stored_until?.let { Date.from(it) },
            )
        )
    }

    companion object {
        /**
         * What an emptied storage holds.
         */
        val EMPTY_PUBLISH = Publish()
    }
}
