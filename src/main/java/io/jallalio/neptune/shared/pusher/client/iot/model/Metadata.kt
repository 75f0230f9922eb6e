package io.jallalio.neptune.shared.pusher.client.iot.model

/**
 * Envelope metadata: message id, producer and trace id.
 */
data class Metadata(
    val id: String,
    val producer: ProducerInfo?,
    val traceId: String?,
)
