/*
 * Converts the app's protobuf envelope and publish messages into the pusher client's model types,
 * carrying nested metadata and producer info across and turning payloads into byte arrays.
 */
package app.pusher.mapping

import io.jallalio.neptune.shared.pusher.client.iot.model.Envelope
import io.jallalio.neptune.shared.pusher.client.iot.model.Metadata
import io.jallalio.neptune.shared.pusher.client.iot.model.ProducerInfo
import io.jallalio.neptune.shared.pusher.client.iot.model.Publish
import io.jallalio.protos.common.envelope.v1.Envelope as AppEnvelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish as AppPublish
import java.util.Date

/**
 * A missing metadata or producer becomes null in the output rather than a default object.
 */
fun AppEnvelope.toEnvelope() = Envelope(metadata?.run {
	Metadata(id, producer?.run {
		ProducerInfo(id, seqNr)
	}, traceId)
}, payload.toByteArray())

fun AppPublish.toPublish() = Publish(
	namespace,
	producer_id,
	schema,
	correlation_id,
	payload?.toByteArray(),
	seq_nr,
	stored_until?.run {
		// stored_until becomes a java.util.Date only when present; otherwise the Date argument is
		// null.
		Date.from(this)
	})
